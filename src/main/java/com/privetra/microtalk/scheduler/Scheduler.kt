package com.privetra.microtalk.scheduler

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread.
 */
object Scheduler {
    val handler = Handler(Looper.getMainLooper())

    fun delay(block: () -> Unit, ms: Long) {
        handler.postDelayed({ block() }, ms)
    }
}
