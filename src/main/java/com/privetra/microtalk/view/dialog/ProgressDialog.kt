package com.privetra.microtalk.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * A spinning ProgressBar on a transparent window; a touch outside does not close it.
 */
class ProgressDialog(ctx: Context) : Dialog(ctx) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(ctx))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
    }

    companion object {
        fun createDialog(ctx: Context): ProgressDialog = ProgressDialog(ctx)
    }
}
