// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Each entry as a bar from zero to its value, centred on its x. */
public class BarChart extends Chart<BarData> {
    // Bar width in x units, the library's default.
    private static final float BAR_WIDTH = 0.85f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float xPadding() {
        return BAR_WIDTH / 2f;
    }

    @Override
    protected void drawData(Canvas canvas, BarData data, Paint paint, float dp) {
        paint.setStyle(Paint.Style.FILL);
        float zero = valueYPx(0f);
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = valueYPx(e.getY());
                canvas.drawRect(xPx(e.getX() - BAR_WIDTH / 2f), Math.min(top, zero),
                    xPx(e.getX() + BAR_WIDTH / 2f), Math.max(top, zero), paint);
            }
        }
    }
}
