/*
 * Checks the main screen against the test server: registration on first start versus reuse of a
 * stored user, tab switching, pull-to-refresh, the home clock stopping with the activity, and the
 * share menu. Each test starts MainActivity through startMain, reads the home page through
 * home(main).binding, and compares what it shows with the user DbManager stored or with answers
 * fetched from server.baseUrl().
 */
package com.syvavel.sjzq

import com.alibaba.fastjson.JSONObject
import com.syvavel.sjzq.model.User
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.event.RefreshUserEvent
import com.syvavel.sjzq.view.fragment.StaticsFragment
import com.syvavel.sjzq.view.fragment.TaskFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXApiImplV10
import host.AppHost
import host.AppHost.screenTexts
import host.AppHost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

class MainScreenTest : AppTest() {
    @Test
    fun firstStartRegistersStoresAndShowsTheUser() {
        val main = startMain()
        val user = DbManager.INSTANCE!!.userInfo()!!
        val binding = home(main).binding!!

        assertTrue(user.user_id.isNotEmpty())
        // The balance is shown as its bare number, with no unit or prefix.
        assertEquals(user.balance.toString(), binding.curGold.text.toString())
        assertTrue(binding.refresh.isShown)
        assertEquals(user.sleepTips, binding.sleepTips.text.toString())
        waitUntil("the sleep button") { binding.sleepText1.text.toString() == "开始睡觉" }
    }

    @Test
    fun aStoredUserIsShownWithoutRegisteringAgain() {
        // Registering on the server and inserting the result before startMain gives the app a
        // stored user, so it must not register a new one.
        val stored = JSONObject.parseObject(URL(server.baseUrl() + "user/register").readText())
            .getObject("data", User::class.java)
        DbManager.INSTANCE!!.insertUser(stored)

        val main = startMain()

        waitUntil("the home page") { home(main).binding!!.sleepTips.text.isNotEmpty() }
        assertEquals(stored.user_id, DbManager.INSTANCE!!.userInfo()!!.user_id)
    }

    @Test
    fun tabsSwitchPages() {
        val main = startMain()

        AppHost.tap(main, "任务")
        // pages is indexed by tab: 1 holds the task page, 2 the statistics page, and changePage(0)
        // returns to home.
        assertTrue(main.pages[1] is TaskFragment && main.pages[1].isVisible)
        assertFalse(home(main).isVisible)
        AppHost.tap(main, "统计")
        assertTrue(main.pages[2] is StaticsFragment && main.pages[2].isVisible)
        main.changePage(0)
        assertTrue(home(main).isVisible && !main.pages[2].isVisible)
    }


    @Test
    fun pullDownAsksForTheUserAgainAndStoresIt() {
        val main = startMain()
        val userId = DbManager.INSTANCE!!.getUserId()
        // gold paid elsewhere (the floating coin's request) shows after the pull
        URL(server.baseUrl() + "task/randGold?user_id=$userId").readText()
        val posted = recordEvents()
        val refresh = home(main).binding!!.refresh

        pullDown(refresh)
        assertTrue(refresh.isRefreshing)
        waitUntil("the refresh to end") { !refresh.isRefreshing }

        assertEquals(1, posted.count<RefreshUserEvent>())
        // A new user starts with no gold, so after the refresh the balance is just the randGold
        // payment, expected between 10 and 100.
        assertTrue(DbManager.INSTANCE!!.userInfo()!!.balance in 10..100)

        // With the server unreachable, the pull must still end, and the failure shows as 网络错误.
        serverOutOfReach()
        pullDown(refresh)
        waitUntil("the failed refresh to end") { !refresh.isRefreshing }
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun closingTheScreenStopsItsClock() {
        val controller = startMainController()
        val time = home(controller.get()).binding!!.time

        controller.pause().stop().destroy()
        // Overwriting the text after destroy and waiting more than a second would expose a clock
        // still ticking, since any tick would replace the dashes.
        time.text = "--"
        Thread.sleep(1500)
        AppHost.idle()

        assertEquals("--", time.text.toString())
    }

    @Test
    fun shareMenuSendsAShareRequestToWechat() {
        val main = startMain()
        // Shares are counted relative to before, since the sent list is read from a static and may
        // already hold shares from earlier tests.
        val before = WXApiImplV10.getSentShares().size

        home(main).binding!!.share.performClick()
        val menu = shadowOf(app).latestPopupWindow
        assertTrue(menu.isShowing)
        AppHost.visibleViews(menu.contentView).first { it is android.widget.TextView && it.text == "微信好友" }.performClick()

        val sent = WXApiImplV10.getSentShares()
        assertEquals(before + 1, sent.size)
        val share = sent.last() as SendMessageToWX.Req
        // WXSceneSession is the chat-session scene, matching the 微信好友 entry that was tapped.
        assertEquals(SendMessageToWX.Req.WXSceneSession, share.scene)
        assertEquals("分享应用", share.message.title)
        assertTrue((share.message.mediaObject as WXWebpageObject).webpageUrl.isNotEmpty())
        assertFalse(menu.isShowing)
    }
}
