// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: only what the app calls.
package com.github.mikephil.charting.components;

/** Holds the legend form a data set asks for. The stand-in charts draw no legend. */
public class Legend {

    public enum LegendForm {
        NONE, SQUARE
    }
}
