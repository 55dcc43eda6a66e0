package com.syvavel.sjzq.listener

import android.os.SystemClock
import android.view.View

/**
 * A click listener that drops a tap coming less than [INTERVAL] ms after the last accepted one.
 */
abstract class InterOnClickListener : View.OnClickListener {
    private var lastClick = -1L

    abstract fun onClick()

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick >= 0 && now - lastClick < INTERVAL) return
        lastClick = now
        onClick()
    }

    companion object {
        const val INTERVAL = 1000L
    }
}
