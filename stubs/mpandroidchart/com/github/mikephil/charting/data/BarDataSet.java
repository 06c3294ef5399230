package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart's BarDataSet. */
public class BarDataSet extends DataSet<BarEntry> {
    /**
     * MPAndroidChart's BarDataSet constructor also computes the stack size and the entry count
     * including stacks; this stub only passes the entries and label on.
     */
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
