/*
 * Shows a centered DialogPlus with the rule_dialog layout. The constructor builds the dialog once,
 * and show() can then be called to open it. While it is open the MicroTalk dialog-showing flag is
 * true, and any dismissal clears it. The dialog is cancelable, so a back press or an outside tap
 * also closes it.
 */
package com.syvavel.sjzq.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.sjzq.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class RuleDialog {
    var dialogPlus: DialogPlus
    lateinit var root: View
    var context: Context

    constructor(context: Context) {
        this.context = context
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.rule_dialog, null)
        dialogPlus = DialogPlus.newDialog(this.context)
            .setContentHolder(ViewHolder(contentView))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((SystemUtils.getScreenWidth(this.context) * 0.88f).toInt())
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelable(true)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener {
                // Back presses and outside taps also reach this listener, so the flag is cleared
                // on every close.
                MicroTalk.setDialogShowing(false)
            }
            .setGravity(Gravity.CENTER)
            .setOnItemClickListener { dialog, item, view, position ->

            }
            .create()
    }

    /**
     * Each call reopens the same dialog and sets the flag again.
     */
    fun show() {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
    }
}
