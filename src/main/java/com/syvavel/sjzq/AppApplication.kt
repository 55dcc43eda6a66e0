/*
 * Application subclass that publishes itself through instance and sets up the database and
 * MicroTalk in onCreate. Sound, both ad SDKs and analytics wait in init until the stored SHOW_YHXZ
 * flag is 1. init takes its ad app ids from Config.TTA and Config.TENCENT.
 */
package com.syvavel.sjzq

import android.app.Application
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.database.ShareData
import com.privetra.microtalk.utils.LogUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.syvavel.sjzq.analytics.Analytics
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.utils.SoundPlayUtils
import com.qq.e.comm.managers.GDTAdSdk

class AppApplication : Application() {
    companion object {
        /**
         * Null until onCreate runs, so callers must handle null.
         */
        var instance: AppApplication? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        DbManager.getInstance(this)
        MicroTalk.init(this, 0)
        // SDKs are only initialized once the user agreement has been accepted
        if (ShareData.getInt(Config.SHAREDATA.SHOW_YHXZ, 0) == 1) {
            init()
        }
    }

    fun init() {
        LogUtils.d("sdk init")
        SoundPlayUtils.init(this)
        TTAdSdk.init(
            this, TTAdConfig.Builder()
                .appId(Config.TTA.APP_ID)
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .debug(true) //可以通过日志排查问题
                //允许直接下载的网络状态集合
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false) //是否支持多进程
                .build(),
        )
        // Called after TTAdSdk.init. Both callbacks only log, so a failure does not stop the GDT
        // and analytics setup below.
        TTAdSdk.start(
            object : TTAdSdk.Callback {
                override fun success() {
                    LogUtils.d("sdk init success")
                }

                override fun fail(code: Int, msg: String?) {
                    LogUtils.d("sdk init failed")
                }
            },
        )
        //广点通
        GDTAdSdk.init(
            this,
            Config.TENCENT.APP_ID,
        )
        Analytics.init(this)
    }
}
