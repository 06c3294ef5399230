package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's ScatterData. */
public class ScatterData extends ChartData<ScatterDataSet> {
    public ScatterData() {
        super();
    }
}
