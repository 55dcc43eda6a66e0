package com.syvavel.sjzq.utils

import android.animation.ValueAnimator
import android.view.View

object AnimateUtils {
    /** Scales the view up to scale and back, again and again; returns the running animator. */
    fun runBounceInOut(view: View, scale: Float, duration: Int): ValueAnimator =
        repeat(ValueAnimator.ofFloat(1f, scale, 1f), duration) {
            view.scaleX = it
            view.scaleY = it
        }

    /** Moves the view up by px and back, again and again; returns the running animator. */
    fun runTranslateBounce(view: View, px: Int, duration: Int): ValueAnimator =
        repeat(ValueAnimator.ofFloat(0f, -px.toFloat(), 0f), duration) { view.translationY = it }

    private fun repeat(anim: ValueAnimator, duration: Int, update: (Float) -> Unit): ValueAnimator {
        anim.duration = duration.toLong()
        anim.repeatCount = ValueAnimator.INFINITE
        anim.addUpdateListener { update(it.animatedValue as Float) }
        anim.start()
        return anim
    }
}
