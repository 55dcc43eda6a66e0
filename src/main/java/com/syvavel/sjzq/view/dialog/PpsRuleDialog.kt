/*
 * Builds a centred, cancelable DialogPlus that displays the static pps_rule_dialog layout and
 * wires no inputs. show() opens it and marks MicroTalk's dialog-showing flag, which the dismiss
 * listener sets back to false.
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

class PpsRuleDialog {

    var context: Context
    var dialogPlus: DialogPlus
    lateinit var root: View

    constructor(context: Context) {
        this.context = context
        val holder = ViewHolder(
            LayoutInflater.from(context)!!.inflate(R.layout.pps_rule_dialog, null)!!
        )

        // Content width is 0.88 of the screen width, truncated toward zero, so 1080 px gives 950.
        // Height follows the layout's own size.
        val builder = DialogPlus.newDialog(this.context).setContentHolder(holder)
                .setOverlayBackgroundResource(R.color.microtalk_translucent)
                .setContentWidth((0.88f * SystemUtils.getScreenWidth(this.context)).toInt())
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setBackgroundColorResId(R.color.microtalk_translate)
                .setOnDismissListener { MicroTalk.setDialogShowing(false) }
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener { dialog, item, view, position -> }

        dialogPlus = builder.create()
    }

    fun show() {
        // Setting the flag after show() pairs it with the dismiss listener. Showing the dialog
        // again sets it once more.
        dialogPlus.show()
        MicroTalk.setDialogShowing(true);

    }



}
