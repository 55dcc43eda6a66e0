package com.syvavel.sjzq.view.elastic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shrinks a little while pressed and grows back on release or cancel, as
 * ElasticLinearLayout does. Like it, it needs to be clickable to see the release.
 */
class ElasticTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> scaleTo(LIMIT_SCALE)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scaleTo(1f)
        }
        return super.onTouchEvent(event)
    }

    /** Starts from the current scale, so a release mid-shrink reverses smoothly. */
    private fun scaleTo(scale: Float) {
        animate().cancel()
        animate().scaleX(scale).scaleY(scale).setDuration(200)
            .setInterpolator(DecelerateInterpolator()).start()
    }

    companion object {
        private const val LIMIT_SCALE = 0.9f
    }
}
