/*
 * Covers the home page's sleep button against the test server: starting a session, confirming its
 * end, a failed start, and a tap outside the server's sleep window. Each test reads the open
 * session through sessionId, null or empty when there is none, and shifts the server's clock or
 * sleep window to make time pass or put now outside the window.
 */
package com.syvavel.sjzq

import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.event.RefreshTaskEvent
import host.AppHost
import host.AppHost.screenTexts
import host.AppHost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Instant
import java.time.ZoneId

class SleepTest : AppTest() {
    @Test
    fun tapInsideTheWindowStartsOneSessionEvenOnADoubleTap() {
        val main = startMain()
        val binding = home(main).binding!!

        // Two clicks in a row must open only one session, and the already-sleeping message must
        // not appear.
        binding.sleepBtn.performClick()
        binding.sleepBtn.performClick()
        waitUntil("the session") { !sessionId().isNullOrEmpty() }
        waitUntil("the sleeping state") { binding.sleepText1.text.toString() == "结束睡觉" }

        assertEquals("开始睡觉，祝你好梦", ShadowToast.getTextOfLatestToast())
        assertTrue(binding.sleepText2.text.startsWith("已睡 00:00:0"))
        assertFalse(screenTexts(main).contains("正在睡觉中，请先结束睡觉"))
    }


    @Test
    fun confirmingEndsTheSessionPaysGoldAndCountsTheSleepTask() {
        val main = startMain()
        val binding = home(main).binding!!
        binding.sleepBtn.performClick()
        waitUntil("the session") { !sessionId().isNullOrEmpty() }
        AppHost.idle(1500)
        val posted = recordEvents()

        binding.sleepBtn.performClick()
        // The first click while sleeping only asks for confirmation; 继续睡 keeps the session open.
        AppHost.tap(main, "继续睡")
        AppHost.idle(1500)
        assertFalse(sessionId().isNullOrEmpty())

        // Thirty server minutes earn 10 + 2 × 30 = 70 gold, and with a new user's empty balance
        // that is also the new total.
        server.advanceClock(30 * 60_000L)
        binding.sleepBtn.performClick()
        AppHost.tap(main, "结束睡觉")
        waitUntil("the end of the session") { sessionId().isNullOrEmpty() }

        // the server pays 10 + 2 per minute slept
        assertEquals("睡觉结束，获得70金币,不要忘记领取睡眠任务奖励哦~", ShadowToast.getTextOfLatestToast())
        assertEquals(1, posted.count<RefreshTaskEvent>())
        assertEquals(70, DbManager.INSTANCE!!.userInfo()!!.balance)
        assertEquals("70", binding.curGold.text.toString())
        val tasks = URL(server.baseUrl() + "task/list?user_id=" + DbManager.INSTANCE!!.getUserId()).readText()
        // Sleep task 23 in the server's task list must show one finish and state 0.
        assertTrue(tasks, Regex("\"taskId\":23,[^}]*\"finishCount\":1,[^}]*\"state\":0").containsMatchIn(tasks))
    }

    @Test
    fun aFailedStartClosesTheProgressAndSaysSo() {
        val main = startMain()
        serverOutOfReach()

        home(main).binding!!.sleepBtn.performClick()
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        waitUntil("the failure") { ShadowToast.getTextOfLatestToast() == "网络错误" }

        assertFalse(progress.isShowing)
        assertNull(sessionId())
    }

    @Test
    fun outsideTheWindowTheServersRefusalShowsAndNothingChanges() {
        // Minute of the day on the server's clock, in the system time zone.
        val minute = Instant.ofEpochMilli(server.now()).atZone(ZoneId.systemDefault()).toLocalTime().toSecondOfDay() / 60
        // The window opens two hours from now and closes an hour later, wrapped by 1440; at minute
        // 1400 it runs from 80 to 140.
        server.setSleepWindow((minute + 120) % 1440, (minute + 180) % 1440)
        val main = startMain()
        val binding = home(main).binding!!
        waitUntil("the countdown") { binding.sleepText1.text.endsWith("后开启") }

        binding.sleepBtn.performClick()
        waitUntil("the refusal") { screenTexts(main).any { it.startsWith("睡眠时间 ") && it.contains("开启") } }

        assertTrue(screenTexts(main).contains("知道了"))
        assertNull(sessionId())
        // The button keeps counting down after the refusal, and no session was opened.
        assertTrue(binding.sleepText1.text.endsWith("后开启"))
    }
}
