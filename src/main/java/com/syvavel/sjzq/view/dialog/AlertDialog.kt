package com.syvavel.sjzq.view.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.sjzq.R

/**
 * A message with a "知道了" button that closes it.
 */
class AlertDialog(val activity: Activity) {
    var dialogPlus: DialogPlus
    var root: View = LayoutInflater.from(activity).inflate(R.layout.alert_dialog, null)
    private val message: TextView = root.findViewById(R.id.message)

    init {
        dialogPlus = DialogPlus.newDialog(activity)
            .setContentHolder(ViewHolder(root))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((SystemUtils.getScreenWidth(activity) * 0.88f).toInt())
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelable(true)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener { MicroTalk.setDialogShowing(false) }
            .setGravity(Gravity.CENTER)
            .create()
        root.findViewById<View>(R.id.confirm).setOnClickListener { dialogPlus.dismiss() }
    }

    fun setMessage(msg: String): AlertDialog {
        message.text = msg
        return this
    }

    fun show() {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
    }
}
