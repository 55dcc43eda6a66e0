/*
 * Tests the task tab's seven-day sign-in strip and its video task against the test server.
 * openTasks turns ads on, starts the main screen, opens the tab and waits for the strip; it must
 * run first, because it sets the lateinit main that page, dayText and the tests read. signedToday
 * asks the server directly whether today is signed, so each check compares the screen with the
 * server's own record.
 */
package com.syvavel.sjzq

import android.view.MotionEvent
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.view.activity.MainActivity
import com.syvavel.sjzq.view.fragment.TaskFragment
import host.AppHost
import host.AppHost.screenTexts
import host.AppHost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.net.URL

class SignInTest : AppTest() {
    private lateinit var main: MainActivity
    private val page get() = main.pages[1] as TaskFragment

    /** The task tab with ads on (sign strip and video task shown), once the lists and strip are loaded. */
    private fun openTasks(): TaskFragment {
        Config.showAd = true
        main = startMain()
        AppHost.tap(main, "任务")
        waitUntil("the task lists and sign strip") {
            page.binding!!.refresh.isShown && page.binding!!.signAlready.text.startsWith("已签到")
        }
        return page
    }

    /**
     * Day slots are found by resource name, day_text_1 and up, looked up at run time.
     */
    private fun dayText(i: Int) = page.binding!!.taskRoot.findViewById<TextView>(
        main.resources.getIdentifier("day_text_$i", "id", main.packageName)).text.toString()

    private fun signedToday() = JSONObject.parseObject(
        URL(server.baseUrl() + "task/sign?user_id=${DbManager.INSTANCE!!.getUserId()}").readText()).getIntValue("has_sign")

    @Test
    fun signingInThroughTheRewardVideoFillsTodaysSlot() {
        val b = openTasks().binding!!
        // A fresh user: nothing signed, day 1 shows its plain label, and the tip reports 0 days
        // and 0%.
        assertEquals("已签到 0/7 天", b.signAlready.text.toString())
        assertEquals("1天", dayText(1))
        assertTrue(b.bb1Layout.isShown)
        assertEquals("您已经连续签到0天,击败了0%的用户", b.tipText.text.toString())
        val packet = b.taskRoot.findViewById<android.view.View>(R.id.day_image_1)

        // cancelling the rule dialog signs nothing
        packet.performClick()
        assertTrue(screenTexts(main).contains("签到规则"))
        val overlay = main.window.decorView.findViewById<android.view.View>(
            main.resources.getIdentifier("dialogplus_outmost_container", "id", main.packageName))
        // A touch on the DialogPlus outer container dismisses the dialog without running its sign
        // callback.
        overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        AppHost.idle(1000)
        assertFalse(screenTexts(main).contains("签到规则"))
        assertEquals(0, signedToday())

        packet.performClick()
        AppHost.tap(main, "看视频签到")
        // Signing through the video turns the strip to 1/7, shows the 100 gold paid in day 1's
        // slot, and moves the tip to 1 day and 8%.
        waitUntil("the signed strip") { b.signAlready.text.toString() == "已签到 1/7 天" }

        assertEquals(1, signedToday())
        assertEquals("100金币", dayText(1))
        assertFalse(b.bb1Layout.isShown)
        assertEquals("您已经连续签到1天,击败了8%的用户", b.tipText.text.toString())
        assertEquals("金币:100", b.curGold.text.toString())
        assertEquals(1, DbManager.INSTANCE!!.getCacheUser()!!.continueSign)
    }

    @Test
    fun watchingTheTaskVideoMakesTheVideoTaskClaimable() {
        val b = openTasks().binding!!
        fun videoTask() = (0 until b.dayContainer.childCount).map { b.dayContainer.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title).text.startsWith("看视频领奖励") }
        fun button() = videoTask().findViewById<TextView>(R.id.recv)
        // taskId 3 is the video task in the view model's list; state 2 means it still needs a
        // video, 0 that its reward can be claimed.
        fun state() = page.vm.dayTask.first { it.taskId == 3 }.state
        assertEquals("领奖励", button().text)
        assertEquals(2, state())

        button().performClick()
        waitUntil("the reloaded list") { state() == 0 }
        // Playing the task video does not sign the day.
        assertEquals(0, signedToday())

        // now the same button claims the reward instead of playing another video
        button().performClick()
        waitUntil("the reward") { ShadowToast.getTextOfLatestToast() == "获得金币：100" }
        assertEquals("已完成", button().text)
    }
}
