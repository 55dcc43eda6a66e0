/*
 * Shows a message as a short toast over the given activity.
 */
package com.privetra.microtalk.utils

import android.app.Activity
import android.widget.Toast

object ToastUtils {
    fun showToast(activity: Activity, msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }
}
