/*
 * Bar, bubble and candle steps of the order are passed over, so only line and scatter data ever
 * appear, whereas the library renders all five kinds.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Stand-in for MPAndroidChart's CombinedChart: line and scatter data in the given draw order. */
public class CombinedChart extends BarLineChartBase<CombinedData> {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) drawOrder = order;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int lineSets = data.getLineData() == null ? 0 : data.getLineData().getDataSets().size();
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.LINE && data.getLineData() != null) {
                for (int i = 0; i < lineSets; i++) {
                    ILineDataSet set = data.getLineData().getDataSets().get(i);
                    if (set instanceof LineDataSet) drawLineSet(canvas, (LineDataSet) set, i);
                }
            } else if (order == DrawOrder.SCATTER && data.getScatterData() != null) {
                for (int i = 0; i < data.getScatterData().getDataSets().size(); i++) {
                    ScatterDataSet set = data.getScatterData().getDataSets().get(i);
                    drawScatterSet(canvas, set, lineSets + i);
                }
            }
        }
    }
}
