/*
 * The privacy screen shows fixed policy text through the showPolicy extension defined below, which
 * the user agreement screen also uses. showPolicy sets the shared layout, sets the title, makes
 * back finish the activity and fills the text view.
 */
package com.syvavel.sjzq.view.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syvavel.sjzq.R
import com.syvavel.sjzq.view.custom.CommonTitleView

/**
 * The privacy policy, opened from the login screen.
 */
class PrivacyHWActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showPolicy("隐私政策", TEXT)
    }

    companion object {
        /**
         * This is a raw string, so its line breaks and blank lines appear in the text view exactly
         * as written.
         */
        const val TEXT = """本应用非常重视您的个人信息和隐私保护。请您在使用前仔细阅读本政策。

一、我们收集的信息
1. 设备信息：设备型号、系统版本、设备标识等，用于识别您的账号和保障账号安全。
2. 账号信息：您使用微信登录时，经您授权后获取的昵称、头像和微信标识。
3. 使用信息：您记录的睡觉时间、任务完成情况和金币记录，用于为您统计睡眠数据和发放奖励。

二、信息的使用
我们仅在为您提供服务所必需的范围内使用上述信息，不会将其用于其他用途。

三、第三方服务
本应用接入了微信登录与分享、广告和统计服务，这些服务会按照各自的隐私政策收集必要的信息。

四、信息的保存与保护
您的信息保存在我们的服务器上，我们采取合理的安全措施防止信息丢失、泄露或被滥用。

五、您的权利
您可以随时查看您的账号信息，也可以联系我们注销账号；注销后我们将删除您的个人信息。

六、政策的更新
本政策更新时，我们会在应用内通知您。继续使用即表示您同意更新后的政策。"""
    }
}

/** Shows [title] and [text] in the shared policy layout; back closes the screen. */
internal fun AppCompatActivity.showPolicy(title: String, text: String) {
    // This must come before the findViewById calls, which look up ids inside this layout.
    setContentView(R.layout.activity_policy)
    val titleView = findViewById<CommonTitleView>(R.id.titleview)
    titleView.setTitleText(title)
    // The null second listener hides the title bar's right-hand action.
    titleView.setCLickListener(object : CommonTitleView.OnClickListener {
        override fun onCLick() {
            finish()
        }
    }, null)
    findViewById<TextView>(R.id.text).text = text
}
