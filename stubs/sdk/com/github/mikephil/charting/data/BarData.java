// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.Arrays;

public class BarData extends ChartData<IBarDataSet> {

    public BarData(IBarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }
}
