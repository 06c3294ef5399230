package com.github.mikephil.charting.charts;

/** Stand-in for MPAndroidChart's ScatterChart; only its shapes are used here. */
public final class ScatterChart {
    public enum ScatterShape { SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN }

    /**
     * Cannot be built, unlike the library's chart view.
     */
    private ScatterChart() {
    }
}
