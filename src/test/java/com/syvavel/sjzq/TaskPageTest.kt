/*
 * Robolectric tests of the task tab: each test first calls openTasks, which starts the main
 * activity, switches to the task tab and waits until its lists are drawn. The tests then check the
 * shown texts and buttons, claim rewards, and compare toasts with the user record fetched straight
 * from the test server. The helper button searches the achievement list and the daily list by
 * title prefix, and page reads the fragment again on every use, so lookups after a reload see the
 * new rows.
 */
package com.syvavel.sjzq

import android.widget.EditText
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.view.activity.MainActivity
import com.syvavel.sjzq.view.activity.PackageActivity
import com.syvavel.sjzq.view.fragment.TaskFragment
import host.AppHost
import host.AppHost.screenTexts
import host.AppHost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

class TaskPageTest : AppTest() {
    /**
     * Set only by openTasks, so each test must call it before page, button or titles are used;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    /**
     * The cast assumes the task fragment sits at index 1 of main.pages.
     */
    private val page get() = main.pages[1] as TaskFragment

    /** The task tab of a newly registered user, once its lists are shown. */
    private fun openTasks(showAd: Boolean = true): TaskFragment {
        // Set before startMain, so the activity and its pages are built with the chosen ad
        // setting.
        Config.showAd = showAd
        main = startMain()
        AppHost.tap(main, "任务")
        // Needs both a filled daily list and a shown refresh layout, so no test reads rows before
        // the first load has been drawn.
        waitUntil("the task lists") { page.binding!!.dayContainer.childCount > 0 && page.binding!!.refresh.isShown }
        return page
    }

    /** The state button of the shown task whose title starts with title. */
    private fun button(title: String): TextView {
        val b = page.binding!!
        // Achievement rows come before daily rows, so when both lists hold a matching title, first
        // picks the achievement row.
        val items = (0 until b.achiContainer.childCount).map { b.achiContainer.getChildAt(it) } +
            (0 until b.dayContainer.childCount).map { b.dayContainer.getChildAt(it) }
        // The prefix match lets a caller leave off a varying tail such as a progress count, so
        // 连续签到3天 would match 连续签到3天(0/3); first throws when no row matches, which fails the test.
        return items.first { it.findViewById<TextView>(R.id.title).text.startsWith(title) }.findViewById(R.id.recv)
    }

    private fun titles(container: android.view.ViewGroup) =
        (0 until container.childCount).map { container.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }

    /**
     * Reads the user record from the test server rather than the local database, so assertions
     * check what the server stored.
     */
    private fun serverUser(id: String) = JSONObject.parseObject(URL(server.baseUrl() + "user/info?user_id=$id").readText()).getJSONObject("data")

    @Test
    fun pageShowsTheUsersTasksAndGoldAndPullDownReloads() {
        val b = openTasks().binding!!
        val texts = screenTexts(main)

        assertTrue(texts.containsAll(listOf("首次登录", "第一次登录即可领取", "+200", "连续签到3天(0/3)", "睡觉1次", "+100")))
        assertEquals("领奖励", button("首次登录").text)
        assertEquals("去睡觉", button("累计睡觉7次").text)
        assertEquals("去填写", button("填写邀请码").text)
        // Checks which list each sign-in task lands in, not only that it is shown.
        assertTrue("连续签到7天" in titles(b.achiContainer) && "每日签到" in titles(b.dayContainer))
        assertEquals("金币:0", b.curGold.text.toString())
        assertEquals("体力值:100/100", b.tili.text.toString())

        // a sleep ended on the home page: a pull shows the lists again, the sleep task claimable
        AppHost.tap(main, "首页")
        val sleep = home(main).binding!!.sleepBtn
        sleep.performClick()
        // The first click starts a sleep; the wait for a session id ensures the start has gone
        // through before the second click.
        waitUntil("the session") { !sessionId().isNullOrEmpty() }
        AppHost.idle(1500)
        sleep.performClick()
        // The second click needs the 结束睡觉 confirmation, and the cleared session id marks the end
        // of the sleep.
        AppHost.tap(main, "结束睡觉")
        waitUntil("the end of the sleep") { sessionId().isNullOrEmpty() }
        AppHost.tap(main, "任务")
        pullDown(b.refresh)
        // The check that the refresh has stopped ensures the button is read from the reloaded
        // list, not from the old one.
        waitUntil("the reloaded lists") { button("睡觉1次").text == "领奖励" && b.refresh.isShown && !b.refresh.isRefreshing }
        // Balance before the claim, from the local database: with 0 stored, the server must hold 0
        // + 100 = 100 afterwards.
        val gold = DbManager.INSTANCE!!.userInfo()!!.balance

        button("睡觉1次").performClick()
        waitUntil("the reward") { ShadowToast.getTextOfLatestToast() == "获得金币：100" }
        assertEquals(gold + 100, serverUser(DbManager.INSTANCE!!.getUserId()).getIntValue("balance"))
    }

    @Test
    fun withAdsOffTheSignStripAndVideoAndSignTasksAreHidden() {
        val b = openTasks(showAd = false).binding!!

        assertFalse(b.signTopLayout.isShown)
        val shown = titles(b.achiContainer) + titles(b.dayContainer)
        assertTrue("首次登录" in shown && "睡觉1次" in shown)
        // Covers both the video tasks and every sign-in task, such as 连续签到7天 and 每日签到 from the
        // first test.
        assertTrue(shown.none { it.startsWith("看视频") || it.contains("签到") })
    }

    @Test
    fun claimingATaskPaysItOnce() {
        val b = openTasks().binding!!

        button("首次登录").performClick()
        waitUntil("the reward") { ShadowToast.getTextOfLatestToast() == "获得金币：200" }

        assertEquals("已完成", button("首次登录").text)
        assertEquals("金币:200", b.curGold.text.toString())
        // performClick returns false when no click listener runs, so the finished button no longer
        // reacts.
        assertFalse(button("首次登录").performClick())
        // The server holds 200, not 400, so the second click paid nothing.
        assertEquals(200, serverUser(DbManager.INSTANCE!!.getUserId()).getIntValue("balance"))
    }

    @Test
    fun sleepTaskSwitchesToTheHomePage() {
        openTasks()

        button("累计睡觉7次").performClick()

        // The 去睡觉 button switches tabs in the same activity instead of starting a new one.
        assertTrue(home(main).isVisible)
        assertFalse(page.isVisible)
    }

    @Test
    fun inviteCodeIsRefusedWhenEmptyOrUnknownAndRecordedWhenValid() {
        openTasks()
        // A second user, registered straight on the server, whose invite code the tested user
        // enters.
        val inviter = JSONObject.parseObject(URL(server.baseUrl() + "user/register").readText()).getJSONObject("data")

        button("填写邀请码").performClick()
        assertTrue(screenTexts(main).contains("填写邀请码"))
        // Takes the first visible EditText in the window as the code field of the dialog.
        val input = AppHost.visibleViews(main.window.decorView).first { it is EditText } as EditText
        AppHost.tap(main, "确定")
        // Asserted without waiting, so the empty check runs before any request is made.
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast())
        input.setText("000000")
        AppHost.tap(main, "确定")
        // An unknown code is refused by the server; the dialog stays open, so the same input can
        // be reused.
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "邀请码不存在" }
        assertTrue(input.isShown)

        input.setText(inviter.getString("inviteCode"))
        AppHost.tap(main, "确定")
        waitUntil("the dialog to close") { !input.isShown }

        assertEquals(inviter.getString("inviteCode"), DbManager.INSTANCE!!.getCacheUser()!!.beInviteCode)
        assertEquals(1, serverUser(inviter.getString("user_id")).getIntValue("inviteTotal"))
        // Once the code is recorded, the reloaded list turns the invite task from 去填写 into 领奖励.
        waitUntil("the task list reload") { button("填写邀请码").text == "领奖励" }
    }

    @Test
    fun walletShowsTheStoredUserAndBackClosesIt() {
        openTasks()
        // a stored user who has spent some of his gold
        DbManager.INSTANCE!!.insertUser(DbManager.INSTANCE!!.userInfo()!!.apply { total_amount = 200; balance = 150 })

        button("首次提现").performClick()
        // The click only starts PackageActivity by intent; Robolectric records it instead of
        // launching it, so the test builds the wallet from that intent.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PackageActivity::class.java.name, started.component!!.className)
        val wallet = Robolectric.buildActivity(PackageActivity::class.java, started).setup().get()

        // The wallet shows 150 and 200 from the locally stored user written above, not the
        // server's zero balance.
        assertTrue(screenTexts(wallet).containsAll(listOf("我的钱包", "金币余额：150", "累计获得：200")))
        AppHost.tap(wallet, "‹ 返回")
        assertTrue(wallet.isFinishing)
    }
}
