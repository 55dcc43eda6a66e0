// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: only what the app calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /** Which side of the chart an axis is on. */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
