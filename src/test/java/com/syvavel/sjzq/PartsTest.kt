/*
 * Exercises smaller pieces one at a time: the rule dialogs, four data-binding layouts with their
 * view models and generated mapper, the ad helper, analytics, level text, the elastic layout's
 * press animation, and two scratch main functions. Most tests host the piece in a blank Activity
 * from activity() instead of the main screen. printed captures what a block writes to System.out
 * so console output can be compared as text.
 */
package com.syvavel.sjzq

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.view.elastic.ElasticLinearLayout
import com.syvavel.sjzq.ad.AdController
import com.syvavel.sjzq.analytics.Analytics
import com.syvavel.sjzq.config.Config
import com.syvavel.sjzq.databinding.ActivityAnswerListBinding
import com.syvavel.sjzq.databinding.ActivityCashRecordBinding
import com.syvavel.sjzq.databinding.ActivityFeedBackBinding
import com.syvavel.sjzq.databinding.ActivityNotificationListBinding
import com.syvavel.sjzq.model.User
import com.syvavel.sjzq.view.custom.CommonTitleView
import com.syvavel.sjzq.view.dialog.PhbRuleDialog
import com.syvavel.sjzq.view.dialog.PpsRuleDialog
import com.syvavel.sjzq.view.dialog.PwsRuleDialog
import com.syvavel.sjzq.view.dialog.RuleDialog
import com.syvavel.sjzq.view.dialog.SignRuleDialog
import com.syvavel.sjzq.viewmodel.AnswerListViewModel
import com.syvavel.sjzq.viewmodel.GetcashRecordViewModel
import com.syvavel.sjzq.viewmodel.NotificationListViewModel
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import host.AppHost
import host.AppHost.screenTexts
import host.AppHost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.text.SimpleDateFormat
import java.util.Date

class PartsTest : AppTest() {
    private fun activity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun ruleDialogsShowTheirTextAndCloseClearingTheDialogFlag() {
        val activity = activity()
        // Each dialog is constructed here, but its lambda defers show, so the four appear one at a
        // time in the loop; each lambda returns the DialogPlus so the loop can dismiss it.
        val dialogs = listOf(
            "排行榜规则" to PhbRuleDialog(activity).let { d -> { d.show(); d.dialogPlus } },
            "匹配赛规则" to PpsRuleDialog(activity).let { d -> { d.show(); d.dialogPlus } },
            "排位赛规则" to PwsRuleDialog(activity).let { d -> { d.show(); d.dialogPlus } },
            "睡觉规则" to RuleDialog(activity).let { d -> { d.show(); d.dialogPlus } },
        )
        for ((title, show) in dialogs) {
            val dialog = show()
            // Both the title on screen and MicroTalk's global dialog flag are checked; the wait
            // below requires the flag to drop again after each dismiss.
            assertTrue(title, title in screenTexts(activity) && MicroTalk.isDialogShowing())
            dialog.dismiss()
            waitUntil("$title to close") { !dialog.isShowing && !MicroTalk.isDialogShowing() }
            assertFalse(title in screenTexts(activity))
        }

        var confirmed = 0
        val sign = SignRuleDialog(activity)
        // The callback runs once when 看视频签到 is tapped, and that tap also closes the dialog.
        sign.show { confirmed++ }
        assertTrue("签到规则" in screenTexts(activity) && MicroTalk.isDialogShowing())
        AppHost.tap(activity, "看视频签到")
        assertEquals(1, confirmed)
        waitUntil("the sign rule to close") { !sign.dialogPlus.isShowing && !MicroTalk.isDialogShowing() }
    }

    @Test
    fun theFourBindingsInflateWithTheirViewsAndTakeTheirViewModel() {
        val inflater = LayoutInflater.from(activity())
        // Inflated with no parent and left unattached, so bindings and view properties are read
        // without any content view.
        fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)
        fun title(view: CommonTitleView) = view.findViewById<TextView>(R.id.title_text).text.toString()
        val answers = inflate<ActivityAnswerListBinding>(R.layout.activity_answer_list)
        val cash = inflate<ActivityCashRecordBinding>(R.layout.activity_cash_record)
        val feed = inflate<ActivityFeedBackBinding>(R.layout.activity_feed_back)
        val notes = inflate<ActivityNotificationListBinding>(R.layout.activity_notification_list)

        assertEquals(listOf("答题记录", "提现记录", "意见反馈", "消息通知"), listOf(answers.titleview, cash.titleview, feed.titleview, notes.titleview).map(::title))
        assertEquals(listOf("标题", "请描述您的问题或建议", "提交"), listOf(feed.feedTitle.hint, feed.feedContent.hint, feed.confirm.text).map { it.toString() })
        assertEquals(listOf(R.id.searchList, R.id.refresh, R.id.loading_view), listOf(notes.searchList, cash.refresh, answers.loadingView).map { it.id })
        assertSame(feed, DataBindingUtil.getBinding<ActivityFeedBackBinding>(feed.root))

        val answerVm = AnswerListViewModel.ViewModelFactory(app).create(AnswerListViewModel::class.java)
        val cashVm = GetcashRecordViewModel.ViewModelFactory(app).create(GetcashRecordViewModel::class.java)
        val notesVm = NotificationListViewModel.ViewModelFactory(app).create(NotificationListViewModel::class.java)
        answers.setVm(answerVm)
        cash.setVm(cashVm)
        notes.setVm(notesVm)
        // setVariable reports whether the layout declares the variable: the feedback layout
        // accepts BR.vm, even with another screen's view model, but not BR.data.
        assertTrue(feed.setVariable(BR.vm, answerVm) && !feed.setVariable(BR.data, answerVm))
        assertEquals(listOf(answerVm, cashVm, answerVm, notesVm), listOf(answers.vm, cash.vm, feed.vm, notes.vm))

        val mapper = com.syvavel.sjzq.DataBinderMapperImpl()
        // A feedback view carrying the answer-list layout's tag; the mapper checks the tag against
        // the requested layout and throws on the mismatch.
        val stray = inflater.inflate(R.layout.activity_feed_back, null).apply { tag = "layout/activity_answer_list_0" }
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, stray, R.layout.activity_feed_back) }
        // Tags map to layout ids with the _0 suffix; the _1 form is unknown and gives 0.
        assertEquals(R.layout.activity_cash_record, mapper.getLayoutId("layout/activity_cash_record_0"))
        assertEquals(0, mapper.getLayoutId("layout/activity_cash_record_1"))
        // BR ids 0 to 2 name _all, data and vm; id 3 lies past the table and gives null.
        assertEquals(listOf("_all", "data", "vm", null), (0..3).map { mapper.convertBrIdToString(it) })
    }

    @Test
    fun adControllerClosesOnItsTapTargetAndFindsTheRewardBar() {
        val activity = activity()
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        // doCollectViews adds its tap target as the last child of the content view; clicking it
        // finishes the activity and toasts that the whole video is needed for the reward.
        AdController.doCollectViews(activity)
        content.getChildAt(content.childCount - 1).performClick()
        assertTrue(activity.isFinishing)
        assertEquals("观看完整视频后可获得奖励", ShadowToast.getTextOfLatestToast())

        // isRewardVedio is static, so it is reset first; checkReward sets it only once the
        // activity holds a view with the tt_video_reward_bar id.
        AdController.isRewardVedio = false
        val video = activity()
        AdController.checkReward(video)
        assertFalse(AdController.isRewardVedio)
        video.setContentView(FrameLayout(video).apply { addView(View(video).apply { id = R.id.tt_video_reward_bar }) })
        AdController.checkReward(video)
        assertTrue(AdController.isRewardVedio)
    }

    @Test
    fun analyticsGiveUmengTheMarketAndDatedEvents() {
        Analytics.init(app)
        assertEquals("huawei", UMConfigure.getChannel())

        // The date is taken before logging and again inside the check, so the event's 时间 value
        // matches on either side of a midnight crossing.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        Analytics.logEvent(app, Config.EVENT.SHOW_SIGN_VEDIO)
        val event = MobclickAgent.getEvents().last()
        assertEquals(Config.EVENT.SHOW_SIGN_VEDIO to "huawei", event.name to event.channel)
        assertTrue(event.map["时间"] in setOf(today, SimpleDateFormat("yyyy-MM-dd").format(Date())))
    }

    @Test
    fun levelTextNamesTheTierAndStars() {
        fun user(level: Int) = User().apply { this.level = level }
        // level splits by its tens and units digits into tier and stars: 23 gives tier 2 with 3
        // stars, 59 the top tier with 9, and 60 lies past the last tier and yields empty text.
        assertEquals(2 to 3, user(23).bigLevel to user(23).smallLevel)
        assertEquals(listOf("黄金3星", "青铜0星", "王者9星", ""), listOf(23, 0, 59, 60).map { user(it).levelToStr() })
    }

    @Test
    fun elasticLayoutShrinksOnPressAndGrowsBackOnReleaseOrCancel() {
        val layout = ElasticLinearLayout(activity()).apply { isClickable = true }
        fun touch(action: Int) = layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))

        for (release in listOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL)) {
            touch(MotionEvent.ACTION_DOWN)
            // The 300 ms idle lets the scale animation settle: pressed it rests at 0.85, and both
            // UP and CANCEL bring it back to 1.
            AppHost.idle(300)
            assertEquals(0.85f to 0.85f, layout.scaleX to layout.scaleY)
            touch(release)
            AppHost.idle(300)
            assertEquals(1f to 1f, layout.scaleX to layout.scaleY)
        }
    }

    /**
     * System.out is swapped for a UTF-8 buffer while main runs and restored in finally, so a
     * throwing block cannot leave output redirected.
     */
    private fun printed(main: () -> Unit): String {
        val out = System.out
        val buffer = ByteArrayOutputStream()
        System.setOut(PrintStream(buffer, true, "UTF-8"))
        try {
            main()
        } finally {
            System.setOut(out)
        }
        return buffer.toString("UTF-8")
    }

    @Test
    fun scratchMainsPrintWhatTheReadmeSays() {
        // Blank lines are dropped, leaving five lines of the form print => x=x for 1, 11, 2, 3 and
        // 34.
        val entries = printed { com.syvavel.sjzq.Test.main(arrayOf()) }.lines().filter { it.isNotEmpty() }
        assertEquals(listOf("1", "11", "2", "3", "34").map { "print => $it=$it" }, entries)
        // The top-level main must write exactly 3 with no line break, since this capture is
        // compared untrimmed.
        assertEquals("3", printed { main() })
    }
}
