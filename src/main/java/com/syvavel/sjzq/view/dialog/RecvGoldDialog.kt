/*
 * The dialog is built once, at construction, around recv_gold_dialog; the close button dismisses
 * it.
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
 * Tells how much gold was received, with a close button.
 */
class RecvGoldDialog(val activity: Activity) {
    var dialogPlus: DialogPlus
    var root: View = LayoutInflater.from(activity).inflate(R.layout.recv_gold_dialog, null)

    init {
        dialogPlus = centerDialog(activity, root)
        root.findViewById<View>(R.id.close).setOnClickListener { dialogPlus.dismiss() }
    }

    fun show(gold: Int) {
        // The amount is set on each show, so one instance can be reused, e.g. show(50) reads 恭喜获得
        // 50 金币.
        root.findViewById<TextView>(R.id.gold_text).text = "恭喜获得 $gold 金币"
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
    }
}
