/*
 * Starts the app from LogoActivity with a launcher intent and checks the splash screen's paths.
 * These are the agreement accepted or refused on first launch, a later launch with the agreement
 * already stored, a config server that never answers, a splash closed before the config answer,
 * and no network. Each test checks what ShareData holds, whether UMConfigure's channel and
 * GDTAdSdk were started, the switches in Config, and which activity, if any, was started next.
 */
package com.syvavel.sjzq

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.privetra.microtalk.database.ShareData
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.view.activity.LogoActivity
import com.syvavel.sjzq.view.activity.MainActivity
import com.umeng.commonsdk.UMConfigure
import com.qq.e.comm.managers.GDTAdSdk
import host.AppHost
import host.AppHost.screenTexts
import host.AppHost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.ServerSocket

class LaunchTest : AppTest() {
    private fun launch(): LogoActivity = launchController().get()

    /**
     * setup takes the activity through create, start and resume until it is visible.
     */
    private fun launchController() =
        Robolectric.buildActivity(LogoActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()

    @Test
    fun firstLaunchAgreedSetsSwitchesAndOpensMainWithTheNewUser() {
        // These server switches decide Config.showAd and Config.showProduct after the user agrees:
        // ad 1 and product 0 give true and false.
        server.setShowAd(1)
        server.setShowProduct(0)
        val logo = launch()
        assertTrue(screenTexts(logo).containsAll(listOf("睡觉赚钱", "同意", "不同意")))
        // Before the agreement no SDK has started, so the channel is null.
        assertNull(UMConfigure.getChannel())

        AppHost.tap(logo, "同意")
        val next = AppHost.nextStarted(logo)

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Agreeing stores SHOW_YHXZ as 1, the value AppTest.startMainController writes itself to
        // skip the agreement.
        assertEquals(1, ShareData.getInt(Config.SHAREDATA.SHOW_YHXZ, 0))
        assertEquals("huawei", UMConfigure.getChannel())
        assertTrue(GDTAdSdk.isInitialized())
        assertTrue(Config.showAd)
        assertFalse(Config.showProduct)
        // MainActivity is built from the started intent to check that the home page shows a
        // greeting and the user's balance.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        waitUntil("the home page") { screenTexts(main).contains("上午好") || screenTexts(main).contains("下午好") || screenTexts(main).contains("晚上好") }
        assertTrue(screenTexts(main).contains(DbManager.INSTANCE!!.getCacheUser()!!.balance.toString()))
    }

    @Test
    fun disagreeingLeavesStartingNothing() {
        val logo = launch()

        AppHost.tap(logo, "不同意")
        // The 2 s idle gives any delayed start time to happen.
        AppHost.idle(2000)

        assertTrue(logo.isFinishing)
        // Refusing stores nothing, so the default 0 comes back.
        assertEquals(0, ShareData.getInt(Config.SHAREDATA.SHOW_YHXZ, 0))
        assertNull(UMConfigure.getChannel())
        assertNull(shadowOf(logo).nextStartedActivity)
    }

    @Test
    fun laterLaunchStartsTheSdksInTheAppAndShowsNoAgreement() {
        ShareData.putInt(Config.SHAREDATA.SHOW_YHXZ, 1)
        // With SHOW_YHXZ already 1, the application's onCreate starts the SDKs itself, before any
        // splash.
        app.onCreate()
        assertSame(app, AppApplication.instance)
        assertEquals("huawei", UMConfigure.getChannel())
        // This is set before launch, so showProduct being true comes from this launch's config
        // answer.
        server.setShowProduct(1)

        val logo = launch()

        assertFalse(screenTexts(logo).contains("同意"))
        assertEquals(MainActivity::class.java.name, AppHost.nextStarted(logo).component!!.className)
        assertTrue(Config.showProduct)
    }

    @Test
    fun aStalledConfigServerTimesOutAndStillOpensMain() {
        ShareData.putInt(Config.SHAREDATA.SHOW_YHXZ, 1)
        // accepts connections and never answers
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { stalled ->
            Config.NETWORK.CHECK_URL = "http://127.0.0.1:${stalled.localPort}/appsystem/"
            // The socket accepts the connection but never replies, so only a timeout lets the
            // splash go on to MainActivity.
            val logo = launch()

            assertEquals(MainActivity::class.java.name, AppHost.nextStarted(logo).component!!.className)
        }
    }

    @Test
    fun aSplashClosedBeforeTheConfigAnswerStartsNothing() {
        ShareData.putInt(Config.SHAREDATA.SHOW_YHXZ, 1)
        val splash = launchController()

        // The splash is torn down right after setup, before the config answer can arrive.
        splash.pause().stop().destroy()
        // This is 30 rounds of 100 ms idle plus 30 ms sleep, about 3.9 s, enough for a late answer
        // to try to start something.
        repeat(30) { AppHost.idle(100); Thread.sleep(30) }

        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }

    @Test
    fun withoutNetworkTheSplashToastsAndClosesStartingNothing() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network reads as offline.
        shadowOf(cm).setActiveNetworkInfo(null)

        val logo = launch()
        AppHost.idle(1000)

        // Without a network no agreement is shown, no SDK starts and nothing is launched.
        assertEquals("网络无连接", ShadowToast.getTextOfLatestToast())
        assertTrue(logo.isFinishing)
        assertFalse(screenTexts(logo).contains("同意"))
        assertNull(shadowOf(logo).nextStartedActivity)
        assertNull(UMConfigure.getChannel())
    }
}
