package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Legend; the charts of this stand-in draw no legend. */
public class Legend extends ComponentBase {
}
