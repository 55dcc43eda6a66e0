/*
 * Each show call inflates a fresh layout and builds a new dialog, so one instance can be shown
 * repeatedly with different callbacks.
 */
package com.syvavel.sjzq.view.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.orhanobut.dialogplus.DialogPlus
import com.privetra.microtalk.core.MicroTalk
import com.syvavel.sjzq.R

/**
 * Asks whether to end sleep: "结束睡觉" calls back 0, "继续睡" calls back 1; a cancel calls nothing.
 */
class FinishSleepDailog {

    fun show(activity: Activity, callback: (Int) -> Unit) {
        val root = LayoutInflater.from(activity).inflate(R.layout.finish_sleep_dialog, null)
        val dialogPlus = centerDialog(activity, root)
        root.findViewById<View>(R.id.end_sleep).setOnClickListener {
            // The dialog is dismissed before the callback, so both choices close it whatever the
            // callback does.
            dialogPlus.dismiss()
            callback.invoke(0)
        }
        root.findViewById<View>(R.id.continue_sleep).setOnClickListener {
            dialogPlus.dismiss()
            callback.invoke(1)
        }
        dialogPlus.show()
        // Sets the flag that centerDialog's dismiss listener clears.
        MicroTalk.setDialogShowing(true)
    }
}
