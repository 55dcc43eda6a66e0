// Stand-in for SmoothCompoundButton's SmoothCheckBox (com.mixiaoxiao.smoothcompoundbutton): a plain
// CheckBox, without the smooth animation.
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SmoothCheckBox extends CheckBox {

    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
