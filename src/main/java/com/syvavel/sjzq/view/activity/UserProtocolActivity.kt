/*
 * The agreement screen shows fixed agreement text through showPolicy, with the same layout and
 * back handling as the privacy screen.
 */
package com.syvavel.sjzq.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The user agreement, opened from the login screen.
 */
class UserProtocolActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPolicy("用户协议", TEXT)
    }

    companion object {
        /**
         * This is a raw string, so its line breaks show as written.
         */
        const val TEXT = """欢迎使用本应用。请您在使用前仔细阅读本协议，使用本应用即表示您同意本协议。

一、服务内容
本应用为您提供睡眠记录、睡眠统计、任务和金币奖励等服务。

二、账号
您可以使用微信登录本应用。请妥善保管您的账号，因账号借给他人使用造成的损失由您自行承担。

三、金币与奖励
金币通过完成任务获得，仅可在本应用内按规则使用。以作弊、刷量等不正当方式获得的金币，我们有权扣除。

四、用户行为
您不得利用本应用从事违法违规活动，不得干扰本应用的正常运行。

五、服务的变更与中止
我们可能根据运营需要调整服务内容，调整时会在应用内通知您。

六、其他
本协议的解释、效力及纠纷的解决，适用中华人民共和国法律。"""
    }
}
