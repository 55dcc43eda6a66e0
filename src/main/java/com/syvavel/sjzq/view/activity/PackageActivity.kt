/*
 * The screen reads the cached user once in onCreate and shows two gold figures; tapping back in
 * the title bar finishes it.
 */
package com.syvavel.sjzq.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.syvavel.sjzq.R
import com.syvavel.sjzq.database.DbManager
import com.syvavel.sjzq.databinding.PackageMain2Binding
import com.syvavel.sjzq.view.custom.CommonTitleView

/**
 * The wallet of the stored user.
 */
class PackageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: PackageMain2Binding = DataBindingUtil.setContentView(this, R.layout.package_main_2)
        binding.titleview.setCLickListener(object : CommonTitleView.OnClickListener {
            override fun onCLick() {
                finish()
            }
        }, null)
        // With no cached user both figures read 0; they are set only here, so they stay unchanged
        // while the screen is open.
        val user = DbManager.INSTANCE!!.getCacheUser()
        binding.balance.text = "金币余额：${user?.balance ?: 0}"
        binding.totalAmount.text = "累计获得：${user?.total_amount ?: 0}"
    }
}
