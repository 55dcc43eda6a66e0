package com.privetra.microtalk.view.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Wraps content declared as its children in a layout and switches between a loading spinner,
 * that content, an empty text and an error text. The Boolean of the show methods fades the shown
 * view(s) in when true. Until a show method is called the content is shown.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loading = ProgressBar(context)
    private val empty = overlayText("暂无数据")
    private val error = overlayText("加载失败")

    /** The content children and their visibilities while an overlay is shown; null otherwise. */
    private var hiddenContent: Map<View, Int>? = null

    private fun overlayText(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Added after the inflated children, so they draw on top of the content.
        for (v in listOf(loading, empty, error)) {
            v.visibility = View.GONE
            addView(v, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    fun showLoading() {
        show(loading, animate = false)
    }

    fun showContent(animate: Boolean) {
        show(null, animate)
    }

    fun showEmpty(animate: Boolean) {
        show(empty, animate)
    }

    fun showError(animate: Boolean) {
        show(error, animate)
    }

    /**
     * Shows [overlay], or the content when it is null. Hidden content children get back the
     * visibility they had, so a child the layout or the app keeps gone stays gone.
     */
    private fun show(overlay: View?, animate: Boolean) {
        for (v in listOf(loading, empty, error)) {
            v.visibility = if (v === overlay) View.VISIBLE else View.GONE
        }
        overlay?.let { if (animate) fadeIn(it) }
        if (overlay == null) {
            hiddenContent?.forEach { (child, visibility) ->
                child.visibility = visibility
                if (animate && visibility == View.VISIBLE) fadeIn(child)
            }
            hiddenContent = null
        } else if (hiddenContent == null) {
            val content = (0 until childCount).map { getChildAt(it) }
                .filter { it !== loading && it !== empty && it !== error }
            hiddenContent = content.associateWith { it.visibility }
            content.forEach { it.visibility = View.GONE }
        }
    }

    private fun fadeIn(v: View) {
        v.alpha = 0f
        v.animate().alpha(1f).setDuration(FADE_MS).start()
    }

    private companion object {
        const val FADE_MS = 200L
    }
}
