package com.syvavel.sjzq.view.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.sjzq.R

/**
 * The centred DialogPlus the app's own dialogs use: 88% of the screen wide, over a translucent
 * overlay; dismissing it clears MicroTalk's dialog flag.
 */
fun centerDialog(activity: Activity, content: View, cancelable: Boolean = true): DialogPlus =
    DialogPlus.newDialog(activity)
        .setContentHolder(ViewHolder(content))
        .setOverlayBackgroundResource(R.color.microtalk_translucent)
        .setContentWidth((SystemUtils.getScreenWidth(activity) * 0.88f).toInt())
        .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        .setCancelable(cancelable)
        .setBackgroundColorResId(R.color.microtalk_translate)
        .setOnDismissListener { MicroTalk.setDialogShowing(false) }
        .setGravity(Gravity.CENTER)
        .create()
