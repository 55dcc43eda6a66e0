// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: only what the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** Settings shared by the X and Y axes. Text size and line width are in dp. */
public abstract class AxisBase {
    private boolean mEnabled = true;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawLabels = true;
    private float mTextSize = 10f;
    private int mTextColor = Color.BLACK;
    private int mAxisLineColor = Color.GRAY;
    private float mAxisLineWidth = 1f;
    private int mGridColor = Color.GRAY;
    private DashPathEffect mGridDashPathEffect;
    private ValueFormatter mValueFormatter = new ValueFormatter() { };
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mAxisMinCustom;
    private float mAxisMinimum;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    /** Grid lines become dashed: lineLength on, spaceLength off (pixels), starting at phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    /** Null while grid lines are solid. */
    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /**
     * count labels (kept within 2..25). If force, exactly that many, evenly spread over the axis
     * range; otherwise at most that many, at round steps.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    /** The axis starts at min instead of at the lowest data value. */
    public void setAxisMinimum(float min) {
        mAxisMinCustom = true;
        mAxisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return mAxisMinCustom;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }
}
