package com.syvavel.sjzq.view.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.sjzq.R

/**
 * Asks whether to end sleep: "结束睡觉" calls back 0, "继续睡" calls back 1; a cancel calls nothing.
 */
class FinishSleepDailog {

    fun show(activity: Activity, callback: (Int) -> Unit) {
        val root = LayoutInflater.from(activity).inflate(R.layout.finish_sleep_dialog, null)
        val dialogPlus = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(root))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((SystemUtils.getScreenWidth(activity) * 0.88f).toInt())
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelable(true)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener { MicroTalk.setDialogShowing(false) }
            .setGravity(Gravity.CENTER)
            .create()
        root.findViewById<View>(R.id.end_sleep).setOnClickListener {
            dialogPlus.dismiss()
            callback.invoke(0)
        }
        root.findViewById<View>(R.id.continue_sleep).setOnClickListener {
            dialogPlus.dismiss()
            callback.invoke(1)
        }
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
    }
}
