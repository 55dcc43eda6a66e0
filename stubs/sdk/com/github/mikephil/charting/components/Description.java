// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served here: only what the app calls.
package com.github.mikephil.charting.components;

/** A chart's description text, drawn at its bottom right corner; offsets are in dp. */
public class Description {
    private String mText = "";
    private float mXOffset = 5f;
    private float mYOffset = 5f;

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public float getYOffset() {
        return mYOffset;
    }
}
