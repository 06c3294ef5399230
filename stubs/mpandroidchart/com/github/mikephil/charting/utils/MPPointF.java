package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart (the library is not served by any registry here): a point in
 * pixels, as the chart classes of this folder use it.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
