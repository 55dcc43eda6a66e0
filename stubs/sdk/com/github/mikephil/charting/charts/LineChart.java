// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Each data set as a line through its points, optionally filled below, with a dot per point. */
public class LineChart extends Chart<LineData> {
    // Alpha of the plain fill used when a data set has no fill drawable.
    private static final int FILL_ALPHA = 85;

    /**
     * Every point gets a solid dot of a fixed 3 dp radius in the circle colour, unlike
     * MPAndroidChart's LineChart, which takes the radius from the data set, draws a hole in each
     * dot and lets a data set turn the dots off.
     */
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas, LineData data, Paint paint, float dp) {
        RectF content = contentRect();
        for (ILineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            float[] xs = new float[count];
            float[] ys = new float[count];
            Path line = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = xPx(e.getX());
                ys[i] = valueYPx(e.getY());
                if (i == 0) {
                    line.moveTo(xs[i], ys[i]);
                } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (xs[i - 1] + xs[i]) / 2f;
                    line.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
                } else {
                    line.lineTo(xs[i], ys[i]);
                }
            }

            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(xs[count - 1], content.bottom);
                fill.lineTo(xs[0], content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor());
                    paint.setAlpha(FILL_ALPHA);
                    canvas.drawPath(fill, paint);
                }
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * dp);
            canvas.drawPath(line, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            for (int i = 0; i < count; i++) {
                canvas.drawCircle(xs[i], ys[i], 3f * dp, paint);
            }
        }
    }
}
