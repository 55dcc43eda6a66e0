/*
 * The dialog is built once, with the app icon and the name from the "app_name" metadata, and it is
 * not cancelable. The only ways out are agree, which runs the callback, and disagree, which ends
 * the activity.
 */
package com.syvavel.sjzq.view.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.orhanobut.dialogplus.DialogPlus
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.sjzq.R

/**
 * The user agreement shown on first launch. Agree dismisses and calls [callback] (it stores
 * nothing itself); disagree dismisses and finishes [activity]. Not cancelable.
 */
class YhxzDialog(val activity: Activity, val callback: () -> Unit) {
    var dialogPlus: DialogPlus
    var root: View

    init {
        root = LayoutInflater.from(activity).inflate(R.layout.yhxz_dialog, null)
        root.findViewById<ImageView>(R.id.icon).setImageResource(R.drawable.icon)
        root.findViewById<TextView>(R.id.app_name).text = SystemUtils.getMetaData(activity, "app_name")
        // Passing false means back and taps outside cannot close it, so a choice is required.
        dialogPlus = centerDialog(activity, root, false)
        root.findViewById<View>(R.id.agree).setOnClickListener {
            dialogPlus.dismiss()
            // The callback runs after dismiss; any lasting record of consent is its job.
            callback.invoke()
        }
        root.findViewById<View>(R.id.disagree).setOnClickListener {
            dialogPlus.dismiss()
            // Refusing closes the activity that showed the dialog.
            activity.finish()
        }
    }

    fun show() {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
    }
}
