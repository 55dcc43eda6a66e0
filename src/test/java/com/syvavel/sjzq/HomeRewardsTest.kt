/*
 * Drives the home page's rewards through MainActivity against the server that AppHost points the
 * app at. The tests cover the floating coin, taking the new-user red packet through the reward
 * video, and closing that packet. Each test reads the result from the screen or from the latest
 * toast. It then checks the stored user in DbManager and, for the red packet, the server's own
 * state through task/redPacket/check.
 */
package com.syvavel.sjzq

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.database.ShareData
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.view.dialog.RedPacketDialog
import host.AppHost
import host.AppHost.screenTexts
import host.AppHost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.net.URL

class HomeRewardsTest : AppTest() {
    @Test
    fun theCoinPaysGoldOnceThenStaysHiddenForHalfAnHour() {
        val main = startMain()
        val fragment = home(main)
        // Right after registration the coin is shown.
        val coin = fragment.binding!!.coin1
        assertEquals(View.VISIBLE, coin.visibility)

        coin.performClick()
        waitUntil("the gold dialog") { screenTexts(main).any { it.startsWith("恭喜获得 ") } }

        // Takes the word after the first space, so a line starting "恭喜获得 35" gives 35.
        val gold = screenTexts(main).first { it.startsWith("恭喜获得 ") }.split(" ")[1].toInt()
        assertTrue(gold in 10..100)
        // Equality holds because the freshly registered user has no gold before the coin.
        assertEquals(gold, DbManager.INSTANCE!!.getCacheUser()!!.balance)
        assertEquals(View.GONE, coin.visibility)
        // Taking the coin stores its time within the last minute.
        assertTrue(System.currentTimeMillis() - ShareData.getLong(Config.SHAREDATA.COIN1_TIME) < 60_000)
        // With that fresh time, a refresh keeps the coin hidden.
        fragment.refreshGold()
        assertEquals(View.GONE, coin.visibility)
        // Moving the stored time back 31 minutes makes the next refresh show the coin again.
        ShareData.putLong(Config.SHAREDATA.COIN1_TIME, System.currentTimeMillis() - 31 * 60_000L)
        fragment.refreshGold()
        assertEquals(View.VISIBLE, coin.visibility)
    }

    @Test
    fun theNewUserRedPacketIsTakenThroughTheRewardVideoOnce() {
        // showProduct alone brings up the packet, as closingTheRedPacketDropsIt shows. showAd is
        // set too, for the reward-video path.
        Config.showProduct = true
        Config.showAd = true
        val main = startMain()
        waitUntil("the red packet") { MicroTalk.isDialogShowing() && screenTexts(main).contains("×") }

        // Tapping the Lottie view with id anim takes the packet.
        AppHost.visibleViews(main.window.decorView).first { it is LottieAnimationView && it.id == R.id.anim }.performClick()
        waitUntil("the reward") { ShadowToast.getTextOfLatestToast()?.startsWith("恭喜获得新人奖励") == true }

        // Removing the toast's prefix and suffix leaves only the number.
        val reward = ShadowToast.getTextOfLatestToast().removePrefix("恭喜获得新人奖励").removeSuffix("金币").toInt()
        assertTrue(reward in 1000..10000)
        // The wait is needed because the toast can come before the paid user is stored.
        waitUntil("the paid user") { DbManager.INSTANCE!!.getCacheUser()!!.balance >= reward }
        val userId = DbManager.INSTANCE!!.getUserId()
        // Once the packet is taken, the server reports state 1 for this user.
        assertTrue(URL(server.baseUrl() + "task/redPacket/check?user_id=$userId").readText().contains("\"state\":1"))
        AppHost.visibleViews(main.window.decorView).first { it.id == R.id.main }.performClick()
        AppHost.idle(500)
        assertFalse(MicroTalk.isDialogShowing())

        // Asking again with state 1 does not reopen the packet.
        home(main).vm.checkRedPacketTask()
        AppHost.idle(1000)
        assertFalse(MicroTalk.isDialogShowing())
    }

    @Test
    fun closingTheRedPacketDropsIt() {
        Config.showProduct = true
        val main = startMain()
        waitUntil("the red packet") { MicroTalk.isDialogShowing() && screenTexts(main).contains("×") }

        AppHost.tap(main, "×")
        AppHost.idle(1000)

        assertFalse(MicroTalk.isDialogShowing())
        val userId = DbManager.INSTANCE!!.getUserId()
        // Closing the packet leaves the server state at 0 and the balance at 0.
        assertTrue(URL(server.baseUrl() + "task/redPacket/check?user_id=$userId").readText().contains("\"state\":0"))
        assertEquals(0, DbManager.INSTANCE!!.getCacheUser()!!.balance)

        // an empty reward reads as none: the packet opens without a number
        RedPacketDialog(main, true) {}.show("")
        // An empty reward still opens the packet.
        AppHost.idle(500)
        assertTrue(MicroTalk.isDialogShowing())
    }
}
