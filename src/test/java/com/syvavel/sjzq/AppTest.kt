package com.syvavel.sjzq

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.privetra.microtalk.core.MicroTalk
import com.syvavel.sjzq.view.fragment.MainFragment
import com.syvavel.sjzq.view.dialog.RedPacketDialog
import com.privetra.microtalk.database.ShareData
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.view.activity.MainActivity
import com.qq.e.comm.managers.GDTAdSdk
import com.umeng.commonsdk.UMConfigure
import host.AppHost
import host.AppHost.waitUntil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * Each test starts as a fresh process would: no stored user, default switches, a new EventBus,
 * the app pointed at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app: AppApplication get() = RuntimeEnvironment.getApplication() as AppApplication
    val server get() = AppHost.server

    @Before
    fun freshProcess() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        DbManager.INSTANCE?.close()
        DbManager.INSTANCE = null
        DbManager.getInstance(app)
        Config.showAd = false
        Config.showProduct = false
        MicroTalk.setDialogShowing(false)
        RedPacketDialog.isClosed = false
        // no SDK started yet in this "process"
        UMConfigure.init(app, null, null, 0, null)
        GDTAdSdk.init(app, null)
        AppHost.pointAppAtServer()
        server.setShowAd(1)
        server.setShowProduct(1)
        server.setSleepWindow(0, 0)
    }

    /** Records every event posted on EventBus from now on. */
    class Posted {
        val events = mutableListOf<Any>()

        @Subscribe
        fun on(event: Any) {
            events += event
        }

        inline fun <reified T> count() = events.count { it is T }
    }

    fun recordEvents() = Posted().also { EventBus.getDefault().register(it) }

    fun home(main: MainActivity) = main.pages[0] as MainFragment

    /** The stored user's running sleep session, null or empty when none runs. */
    fun sessionId() = DbManager.INSTANCE!!.userInfo()!!.anaytise_id

    /** Points the app at a port of this machine where nothing listens, so every request fails. */
    fun serverOutOfReach() {
        Config.NETWORK.BASE_URL = "http://127.0.0.1:1/sjzq/"
    }

    /** Drags a pull-down gesture over the view from near its top. */
    fun pullDown(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        for (y in 60..600 step 60) view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100f, y.toFloat(), 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100f, 600f, 0))
    }

    /** MainActivity after the agreement was accepted, with its new user registered and shown. */
    fun startMain(): MainActivity = startMainController().get()

    fun startMainController(): ActivityController<MainActivity> {
        ShareData.putInt(Config.SHAREDATA.SHOW_YHXZ, 1)
        app.init()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("registration") { DbManager.INSTANCE!!.hasRegister() }
        AppHost.idle(500)
        return main
    }
}
