// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: only what the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {

    /** In dp. */
    float getLineWidth();

    boolean isDrawFilledEnabled();

    LineDataSet.Mode getMode();

    /** Null when the fill is the line colour. */
    Drawable getFillDrawable();

    int getCircleColor();
}
