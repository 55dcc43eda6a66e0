package com.privetra.microtalk.core

import android.app.Activity
import android.app.Application
import android.content.Context
import com.privetra.microtalk.view.dialog.ProgressDialog

/**
 * Entry point of the library: holds the application context (for ShareData), the one progress
 * dialog, and a flag the app sets while one of its own dialogs is open.
 */
object MicroTalk {
    internal lateinit var appContext: Context
        private set

    private var progress: ProgressDialog? = null
    private var dialogShowing = false

    /**
     * Must run before ShareData is used. The Int is accepted for the app's call
     * (`init(this, 0)`); nothing in the library depends on it.
     */
    fun init(app: Application, mode: Int) {
        appContext = app.applicationContext
    }

    /**
     * Closes any earlier progress dialog, then shows a new one over [activity].
     */
    fun showProgress(activity: Activity) {
        closeProgress()
        if (activity.isFinishing) return
        progress = ProgressDialog.createDialog(activity).also { it.show() }
    }

    fun closeProgress() {
        progress?.let {
            if (it.isShowing) it.dismiss()
        }
        progress = null
    }

    fun setDialogShowing(showing: Boolean) {
        dialogShowing = showing
    }

    fun isDialogShowing(): Boolean = dialogShowing
}
