// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: only what the app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * What line and bar charts share: the data, an X axis and two Y axes, and plain drawing of grid,
 * axis lines, labels and value labels around the data a subclass draws. All data is plotted
 * against the left axis. There is no legend and no highlight, drag or pinch gesture.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    // Share of the data range left free above the highest value, as in the library.
    private static final float SPACE_TOP = 0.1f;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    // Largest visible Y span per AxisDependency ordinal; NaN shows the whole range.
    private final float[] mMaxVisibleY = {Float.NaN, Float.NaN};
    private final Paint mPaint = new Paint();
    private final Paint mTextPaint = new Paint();
    private final RectF mContent = new RectF();
    private T mData;
    private Description mDescription;
    private boolean mTouchEnabled = true;
    private boolean mScaleEnabled = true;
    private ValueAnimator mAnimator;
    private float mPhaseY = 1f;
    // Mapping of the frame being drawn: x range and the left axis's y range.
    private float mXLo;
    private float mXHi;
    private float[] mYRange;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws the data sets inside contentRect(), placing points with xPx and valueYPx. */
    protected abstract void drawData(Canvas canvas, T data, Paint paint, float dp);

    /** Extra x range on each side of the entries (half a bar for bar charts). */
    protected abstract float xPadding();

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Call after the entries changed: recomputes the data bounds and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Null draws no description. */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** Kept for the caller; the stand-in has no pinch or drag zoom, so a chart never scales. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** Takes the touch stream while touch is enabled, as the library does (without its gestures). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchEnabled;
    }

    /**
     * Shows at most maxYRange of the given axis from its minimum. minYRange only limits zooming
     * in, which the stand-in does not do.
     */
    public void setVisibleYRange(float minYRange, float maxYRange, YAxis.AxisDependency axis) {
        mMaxVisibleY[axis.ordinal()] = maxYRange;
    }

    /** Grows the data from the bottom over durationMillis. */
    public void animateY(int durationMillis) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        mAnimator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    protected RectF contentRect() {
        return mContent;
    }

    protected float xPx(float x) {
        return mContent.left + (x - mXLo) / (mXHi - mXLo) * mContent.width();
    }

    /** Screen y of a data value, at the current animation phase. */
    protected float valueYPx(float y) {
        return yPx(y * mPhaseY, mYRange);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        if (mData != null) {
            drawChart(canvas, dp);
        }
        if (mDescription != null && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            textStyle(8f * dp, Color.BLACK, Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(),
                getWidth() - getPaddingRight() - mDescription.getXOffset() * dp,
                getHeight() - getPaddingBottom() - mDescription.getYOffset() * dp, mTextPaint);
        }
    }

    private void drawChart(Canvas canvas, float dp) {
        float gap = 4f * dp;
        RectF c = mContent;
        c.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float[] leftRange = yRange(mAxisLeft, YAxis.AxisDependency.LEFT);
        float[] rightRange = yRange(mAxisRight, YAxis.AxisDependency.RIGHT);
        float[] leftLabels = labelValues(mAxisLeft, leftRange[0], leftRange[1]);
        float[] rightLabels = labelValues(mAxisRight, rightRange[0], rightRange[1]);
        float xLo = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin();
        float[] xLabels = labelValues(mXAxis, xLo, mData.getXMax());
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;

        // Room for labels around the content area: y labels at the sides, value labels above the
        // highest point, x labels below or above, half an x label at each end.
        if (labelsShown(mAxisLeft)) {
            c.left += maxLabelWidth(mAxisLeft, leftLabels, dp) + gap;
        }
        if (labelsShown(mAxisRight)) {
            c.right -= maxLabelWidth(mAxisRight, rightLabels, dp) + gap;
        }
        float valueTextSize = 0f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            valueTextSize = Math.max(valueTextSize, set.getValueTextSize());
        }
        textStyle(valueTextSize * dp, Color.BLACK, Paint.Align.CENTER);
        c.top += textHeight() + gap;
        if (labelsShown(mXAxis)) {
            float halfLabel = maxLabelWidth(mXAxis, xLabels, dp) / 2f;
            c.left = Math.max(c.left, getPaddingLeft() + halfLabel);
            c.right = Math.min(c.right, getWidth() - getPaddingRight() - halfLabel);
            float band = textHeight() + gap;
            if (xBottom) {
                c.bottom -= band;
            } else {
                c.top += band;
            }
        }
        // Half a y label above and below, so the end labels are not cut.
        float halfY = 0f;
        for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
            if (labelsShown(axis)) {
                textStyle(axis.getTextSize() * dp, axis.getTextColor(), Paint.Align.CENTER);
                halfY = Math.max(halfY, textHeight() / 2f);
            }
        }
        c.top = Math.max(c.top, getPaddingTop() + halfY);
        c.bottom = Math.min(c.bottom, getHeight() - getPaddingBottom() - halfY);
        if (c.width() <= 0 || c.height() <= 0) {
            return;
        }
        mXLo = xLo - xPadding();
        mXHi = mData.getXMax() + xPadding();
        if (mXHi <= mXLo) {
            mXLo -= 0.5f;
            mXHi += 0.5f;
        }
        mYRange = leftRange;

        // Grid lines.
        drawYGrid(canvas, mAxisLeft, leftLabels, leftRange, dp);
        drawYGrid(canvas, mAxisRight, rightLabels, rightRange, dp);
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            linePaint(mXAxis.getGridColor(), dp);
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : xLabels) {
                canvas.drawLine(xPx(v), c.top, xPx(v), c.bottom, mPaint);
            }
        }

        // Data, clipped to the content area.
        canvas.save();
        canvas.clipRect(c);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        drawData(canvas, mData, mPaint, dp);
        canvas.restore();

        // Axis lines.
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            linePaint(mXAxis.getAxisLineColor(), mXAxis.getAxisLineWidth() * dp);
            float y = xBottom ? c.bottom : c.top;
            canvas.drawLine(c.left, y, c.right, y, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            linePaint(mAxisLeft.getAxisLineColor(), mAxisLeft.getAxisLineWidth() * dp);
            canvas.drawLine(c.left, c.top, c.left, c.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            linePaint(mAxisRight.getAxisLineColor(), mAxisRight.getAxisLineWidth() * dp);
            canvas.drawLine(c.right, c.top, c.right, c.bottom, mPaint);
        }

        // Axis labels.
        if (labelsShown(mXAxis)) {
            textStyle(mXAxis.getTextSize() * dp, mXAxis.getTextColor(), Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float y = xBottom ? c.bottom + gap - fm.ascent : c.top - gap - fm.descent;
            for (float v : xLabels) {
                canvas.drawText(label(mXAxis, v), xPx(v), y, mTextPaint);
            }
        }
        drawYLabels(canvas, mAxisLeft, leftLabels, leftRange, c.left - gap, Paint.Align.RIGHT, dp);
        drawYLabels(canvas, mAxisRight, rightLabels, rightRange, c.right + gap, Paint.Align.LEFT, dp);

        // Value labels above the points, through each data set's formatter.
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            textStyle(set.getValueTextSize() * dp, Color.BLACK, Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                String text = set.getValueFormatter().getFormattedValue(e.getY());
                if (text != null && !text.isEmpty()) {
                    mTextPaint.setColor(set.getValueTextColor(i));
                    canvas.drawText(text, xPx(e.getX()), valueYPx(e.getY()) - gap, mTextPaint);
                }
            }
        }
    }

    /** Bottom and top of an axis: from its minimum (or the lowest value) to the highest value plus headroom. */
    private float[] yRange(YAxis axis, YAxis.AxisDependency dependency) {
        float lo = axis.isAxisMinCustom() ? axis.getAxisMinimum() : mData.getYMin();
        float hi = mData.getYMax();
        hi += (hi - lo) * SPACE_TOP;
        if (hi <= lo) {
            hi = lo + 1f;
        }
        float maxVisible = mMaxVisibleY[dependency.ordinal()];
        if (maxVisible > 0f) {
            hi = Math.min(hi, lo + maxVisible);
        }
        return new float[] {lo, hi};
    }

    /** Where an axis has labels (and grid lines) between lo and hi. */
    private static float[] labelValues(AxisBase axis, float lo, float hi) {
        int count = axis.getLabelCount();
        float range = hi - lo;
        if (range <= 0f) {
            return new float[] {lo};
        }
        if (axis.isForceLabelsEnabled()) {
            float[] out = new float[count];
            for (int i = 0; i < count; i++) {
                out[i] = lo + range * i / (count - 1);
            }
            return out;
        }
        // A round step (1, 2 or 5 times a power of ten) giving at most count labels.
        double raw = range / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double m = raw / magnitude;
        double step = (m <= 1 ? 1 : m <= 2 ? 2 : m <= 5 ? 5 : 10) * magnitude;
        double first = Math.ceil(lo / step) * step;
        int n = (int) Math.floor((hi - first) / step + 1e-6) + 1;
        float[] out = new float[Math.max(n, 0)];
        for (int i = 0; i < out.length; i++) {
            out[i] = (float) (first + i * step);
        }
        return out;
    }

    private void drawYGrid(Canvas canvas, YAxis axis, float[] values, float[] range, float dp) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        linePaint(axis.getGridColor(), dp);
        mPaint.setPathEffect(axis.getGridDashPathEffect());
        for (float v : values) {
            float y = yPx(v, range);
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] values, float[] range, float x,
            Paint.Align align, float dp) {
        if (!labelsShown(axis)) {
            return;
        }
        textStyle(axis.getTextSize() * dp, axis.getTextColor(), align);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (float v : values) {
            canvas.drawText(label(axis, v), x, yPx(v, range) - (fm.ascent + fm.descent) / 2f, mTextPaint);
        }
    }

    private float yPx(float value, float[] range) {
        return mContent.bottom - (value - range[0]) / (range[1] - range[0]) * mContent.height();
    }

    private float maxLabelWidth(AxisBase axis, float[] values, float dp) {
        textStyle(axis.getTextSize() * dp, axis.getTextColor(), Paint.Align.CENTER);
        float width = 0f;
        for (float v : values) {
            width = Math.max(width, mTextPaint.measureText(label(axis, v)));
        }
        return width;
    }

    private static String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getAxisLabel(value, axis);
    }

    private static boolean labelsShown(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private void linePaint(int color, float width) {
        mPaint.reset();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(width);
    }

    private void textStyle(float size, int color, Paint.Align align) {
        mTextPaint.reset();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(size);
        mTextPaint.setColor(color);
        mTextPaint.setTextAlign(align);
    }

    private float textHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
