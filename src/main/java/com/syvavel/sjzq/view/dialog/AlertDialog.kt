/*
 * The dialog is built once, at construction, around the alert_dialog layout. setMessage returns
 * the dialog so calls chain, e.g. AlertDialog(a).setMessage(m).show().
 */
package com.syvavel.sjzq.view.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.orhanobut.dialogplus.DialogPlus
import com.privetra.microtalk.core.MicroTalk
import com.syvavel.sjzq.R

/**
 * A message with a "知道了" button that closes it.
 */
class AlertDialog(val activity: Activity) {
    var dialogPlus: DialogPlus
    var root: View = LayoutInflater.from(activity).inflate(R.layout.alert_dialog, null)
    private val message: TextView = root.findViewById(R.id.message)

    init {
        dialogPlus = centerDialog(activity, root)
        root.findViewById<View>(R.id.confirm).setOnClickListener { dialogPlus.dismiss() }
    }

    fun setMessage(msg: String): AlertDialog {
        message.text = msg
        return this
    }

    fun show() {
        dialogPlus.show()
        // Sets the MicroTalk flag that centerDialog's dismiss listener clears again.
        MicroTalk.setDialogShowing(true)
    }
}
