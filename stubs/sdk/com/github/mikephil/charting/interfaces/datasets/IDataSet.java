// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: only what the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** What a chart reads from a data set. */
public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();

    ValueFormatter getValueFormatter();

    /** Colour of the label of entry index; the colours repeat when there are fewer. */
    int getValueTextColor(int index);

    /** In dp. */
    float getValueTextSize();

    void setValueTextSize(float size);
}
