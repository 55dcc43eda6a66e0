// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: only what the app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The entries of one series and how they look. The chart keeps a reference to the list. */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private List<T> mValues;
    private int mColor = Color.rgb(140, 234, 255);
    private List<Integer> mValueTextColors = Collections.singletonList(Color.BLACK);
    private float mValueTextSize = 17f;
    private ValueFormatter mValueFormatter = new ValueFormatter() { };

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
    }

    /** Replaces the entries; call the chart's notifyDataSetChanged afterwards. */
    public void setValues(List<T> values) {
        mValues = values == null ? new ArrayList<>() : values;
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    /** The stand-in draws no legend, so the form is not kept. */
    public void setForm(Legend.LegendForm form) {
    }

    public void setValueTextColors(List<Integer> colors) {
        mValueTextColors = colors;
    }

    @Override
    public int getValueTextColor(int index) {
        return mValueTextColors.get(index % mValueTextColors.size());
    }

    @Override
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
