package com.github.mikephil.charting.components;

import android.graphics.Color;

/** Stand-in for MPAndroidChart's ComponentBase: whether a chart part shows, and its text style. */
public abstract class ComponentBase {
    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Text size in dp, as in the library. */
    public void setTextSize(float size) {
        // Stores any size as given; the library clamps it to 6–24 dp.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
