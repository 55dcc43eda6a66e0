/*
 * Shows a centered, cancelable rule dialog built from the dialog_sign_rule layout, with a confirm
 * button. The constructor builds the dialog and finds the button. show() opens the dialog, sets
 * the MicroTalk dialog-showing flag and binds the caller's callback to the confirm button. Any
 * dismissal clears the flag.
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

class SignRuleDialog {
    var dialogPlus: DialogPlus
    lateinit var root: View
    var confirm: View
    var context: Context

    constructor(context: Context) {
        this.context = context
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_sign_rule, null)
        confirm = contentView.findViewById(R.id.confirm)
        dialogPlus = DialogPlus.newDialog(this.context)
            .setContentHolder(ViewHolder(contentView))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((SystemUtils.getScreenWidth(this.context) * 0.88f).toInt())
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelable(true)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener {
                MicroTalk.setDialogShowing(false)
            }
            .setGravity(Gravity.CENTER)
            .setOnItemClickListener { dialog, item, view, position ->

            }
            .create()
    }

    /**
     * Only the confirm button runs the callback. Closing with a back press or an outside tap
     * dismisses the dialog without calling it.
     */
    fun show(callback: () -> Unit) {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
        // The listener is set again on every call, so only the callback from the latest show() is
        // kept.
        confirm.setOnClickListener {
            // The dialog is dismissed first, so the flag is already cleared when the callback
            // runs.
            dialogPlus.dismiss()
            callback.invoke()
        }
    }
}
