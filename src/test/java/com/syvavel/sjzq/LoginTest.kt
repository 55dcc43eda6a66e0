/*
 * Drives the login flows against the test server: WeChat login from the start screen, its failure
 * paths, the policy pages, and invite-code login from the main screen. Each test follows the
 * intents an activity launches by popping them with started, then builds the next activity from
 * that intent. Results are read back three ways: the stored user through DbManager, the server's
 * own answers over HTTP from server.baseUrl(), and posted events through recordEvents, which
 * counts only events posted after the recorder was made.
 */
package com.syvavel.sjzq

import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import com.alibaba.fastjson.JSONObject
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.event.WechatLoginEvent
import com.syvavel.sjzq.event.RefreshUserEvent
import com.syvavel.sjzq.view.activity.LoginActivity
import com.syvavel.sjzq.view.activity.MainActivity
import com.syvavel.sjzq.view.activity.PrivacyHWActivity
import com.syvavel.sjzq.view.activity.UserProtocolActivity
import com.syvavel.sjzq.wxapi.WXEntryActivity
import host.AppHost
import host.AppHost.screenTexts
import host.AppHost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

class LoginTest : AppTest() {

    /**
     * Pops the next intent the activity started and fails unless it targets cls, so each call
     * consumes exactly one launch; the intent is returned so the target can be built from it.
     */
    private fun started(from: android.app.Activity, cls: Class<*>): Intent =
        shadowOf(from).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    /**
     * The controller is returned rather than the activity, so a test can drive the login screen's
     * lifecycle, as the first test does with pause and resume.
     */
    private fun openLogin(main: MainActivity): ActivityController<LoginActivity> {
        AppHost.tap(main, "微信登录")
        return Robolectric.buildActivity(LoginActivity::class.java, started(main, LoginActivity::class.java)).setup()
    }

    @Test
    fun wechatLoginNeedsTheAgreementThenBindsTheStoredUser() {
        val main = startMain()
        val before = DbManager.INSTANCE!!.getCacheUser()!!
        val controller = openLogin(main)
        val login = controller.get()
        assertTrue(screenTexts(login).contains(app.getString(R.string.app_name)))
        assertNotNull(login.findViewById<ImageView>(R.id.tips1).drawable)

        AppHost.tap(login, "微信登录")
        assertEquals("请先同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)

        AppHost.tap(login, "我已阅读并同意")
        AppHost.tap(login, "微信登录")
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        // WeChat's answer is dropped: back on the screen without a login, the progress closes
        started(login, WXEntryActivity::class.java)
        // This pause and resume is what the login screen sees on coming back from WeChat; the
        // intent popped above is never built, so no result reaches the screen.
        controller.pause().resume()
        AppHost.idle()
        assertFalse(progress.isShowing)

        // The recorder is made after the dropped attempt, so the single RefreshUserEvent counted
        // below comes from this bind.
        val refreshed = recordEvents()
        AppHost.tap(login, "微信登录")
        // Building the entry activity from the popped intent plays WeChat's reply; it finishes at
        // once, and the login screen finishes only once the bind is done, hence the wait.
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, started(login, WXEntryActivity::class.java)).setup().get()
        assertTrue(entry.isFinishing)
        waitUntil("the bind") { login.isFinishing }

        val user = DbManager.INSTANCE!!.getCacheUser()!!
        assertEquals(before.user_id, user.user_id)
        // loginType 1 and a non-empty openId mark the same stored user as bound, and the server's
        // user/info answer must carry that openId too.
        assertEquals(1, user.loginType)
        assertTrue(user.openId.isNotEmpty())
        assertTrue(URL(server.baseUrl() + "user/info?user_id=${user.user_id}").readText().contains(user.openId))
        assertEquals(1, refreshed.count<RefreshUserEvent>())
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedOrFailedBindClosesTheProgressAndSaysWhy() {
        val login = openLogin(startMain()).get()
        AppHost.tap(login, "我已阅读并同意")
        // Round one sends an empty code and expects 授权失败，请重试; round two sends a real code after
        // round one made the server unreachable and expects 网络错误, so the pair order matters.
        for ((code, why) in listOf("" to "授权失败，请重试", "code" to "网络错误")) {
            AppHost.tap(login, "微信登录")
            val progress = ShadowDialog.getLatestDialog()
            assertTrue(progress.isShowing)
            EventBus.getDefault().post(WechatLoginEvent(code))
            waitUntil(why) { ShadowToast.getTextOfLatestToast() == why }
            AppHost.idle()
            // In both rounds the progress must close and the login screen must stay open for
            // another try.
            assertFalse(progress.isShowing || login.isFinishing)
            // the next round finds the server out of reach
            serverOutOfReach()
        }
    }

    @Test
    fun policyLinksOpenTheirPagesAndBackClosesThem() {
        val login = openLogin(startMain()).get()
        for ((link, page, title) in listOf(
            Triple("《隐私政策》", PrivacyHWActivity::class.java, "隐私政策"),
            Triple("《用户协议》", UserProtocolActivity::class.java, "用户协议"),
        )) {
            AppHost.tap(login, link)
            val policy = Robolectric.buildActivity(page, started(login, page)).setup().get()
            assertTrue(screenTexts(policy).contains(title))
            assertTrue(screenTexts(policy).any { it.length > 100 })
            AppHost.tap(policy, "‹ 返回")
            assertTrue(policy.isFinishing)
        }
    }

    @Test
    fun codeLoginRefusesEmptyAcceptsAnotherUsersCodeAndRejectsUnknownOnes() {
        val main = startMain()
        // A second account is registered straight on the server, so its invite code belongs to a
        // user other than the one stored at start.
        val other = JSONObject.parseObject(URL(server.baseUrl() + "user/register?market=huawei").readText()).getJSONObject("data")
        val refreshed = recordEvents()
        // Taps 授权码登录 on the main screen and returns the code field from the dialog it opens in the
        // window.
        fun openDialog(): EditText {
            AppHost.tap(main, "授权码登录")
            return main.window.decorView.findViewById(R.id.yaoqingma)
        }
        fun submit(field: EditText, code: String) {
            field.setText(code)
            AppHost.tap(main, "登录")
        }

        val field = openDialog()
        submit(field, "")
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(field.isShown)

        submit(field, other.getString("inviteCode"))
        waitUntil("the login") { ShadowToast.getTextOfLatestToast() == "登录成功" && !field.isShown }
        // The stored user is replaced by the other account, with exactly one RefreshUserEvent.
        assertEquals(other.getString("user_id"), DbManager.INSTANCE!!.getCacheUser()!!.user_id)
        assertEquals(1, refreshed.count<RefreshUserEvent>())

        val second = openDialog()
        submit(second, "NOSUCH")
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast() == "无效的授权码" && !second.isShown }
        // An unknown code closes the dialog with 无效的授权码 but leaves the stored user and the event
        // count unchanged.
        assertEquals(other.getString("user_id"), DbManager.INSTANCE!!.userInfo()!!.user_id)
        assertEquals(1, refreshed.count<RefreshUserEvent>())
    }
}
