package com.syvavel.sjzq.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syvavel.sjzq.R

/**
 * Title bar: a back text on the left, the title (attribute `titleText`) in the middle and an
 * action on the right that shows only when a second listener is given.
 */
class CommonTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnClickListener {
        fun onCLick()
    }

    private val back: TextView
    private val title: TextView
    private val action: TextView

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.common_title_view, this, true)
        back = findViewById(R.id.title_back)
        title = findViewById(R.id.title_text)
        action = findViewById(R.id.title_action)
        val a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView)
        title.text = a.getString(R.styleable.CommonTitleView_titleText)
        a.recycle()
    }

    fun setTitleText(text: CharSequence?) {
        title.text = text
    }

    /** [listener] is called by a tap on back, [second] by a tap on the right-hand action. */
    fun setCLickListener(listener: OnClickListener?, second: OnClickListener?) {
        back.setOnClickListener { listener?.onCLick() }
        if (second == null) {
            action.visibility = View.INVISIBLE
            action.setOnClickListener(null)
        } else {
            action.visibility = View.VISIBLE
            action.setOnClickListener { second.onCLick() }
        }
    }
}
