/*
 * Logs the full stack trace of any error passed to it at debug level, with a requestUserInfo
 * prefix.
 */
package com.syvavel.sjzq.view.fragment

import com.privetra.microtalk.utils.LogUtils
import io.reactivex.functions.Consumer

object RequestUserInfoErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        LogUtils.d("requestUserInfo === " + t.stackTraceToString());
    }
}
