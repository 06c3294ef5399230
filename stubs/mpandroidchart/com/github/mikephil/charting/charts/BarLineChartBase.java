package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase: x and y axes with labels and grid lines, and the
 * plain drawing of lines, dots and bars between them.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    /**
     * axisRight is never drawn and plays no part in the range here, while MPAndroidChart draws a
     * right axis by default.
     */
    private final YAxis axisRight = new YAxis();
    /**
     * These touch flags are only stored here, with no zooming or dragging, while MPAndroidChart
     * pinch-zooms, drags and double-tap-zooms while they are true.
     */
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean dragEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean clipValuesToContent;
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setClipValuesToContent(boolean enabled) {
        clipValuesToContent = enabled;
    }

    /** Half a bar of room at each end for bar data, none otherwise. */
    protected float xPadding() {
        return data instanceof BarData ? ((BarData) data).getBarWidth() / 2f : 0f;
    }

    private void computeRange() {
        Float fixed;
        xMin = (fixed = xAxis.getAxisMinimumOrNull()) != null ? fixed : data.getXMin() - xPadding();
        xMax = (fixed = xAxis.getAxisMaximumOrNull()) != null ? fixed : data.getXMax() + xPadding();
        // The y range always reaches zero and has no bottom space here, while MPAndroidChart pads
        // both ends by a percentage of the range (10 by default) without forcing zero.
        float dataYMin = Math.min(0f, data.getYMin());
        float dataYMax = data.getYMax();
        yMin = (fixed = axisLeft.getAxisMinimumOrNull()) != null ? fixed : dataYMin;
        yMax = (fixed = axisLeft.getAxisMaximumOrNull()) != null ? fixed
                : dataYMax + (dataYMax - dataYMin) * axisLeft.getSpaceTop() / 100f;
        if (xMax <= xMin) { xMin -= 1f; xMax += 1f; }
        // A flat y range grows only upward by one here, while MPAndroidChart widens it by one on
        // both sides.
        if (yMax <= yMin) { yMax = yMin + 1f; }
    }

    protected float toPixelX(float x) {
        RectF r = viewPortHandler.getContentRect();
        return r.left + (x - xMin) / (xMax - xMin) * r.width();
    }

    protected float toPixelY(float y) {
        RectF r = viewPortHandler.getContentRect();
        return r.bottom - (y - yMin) / (yMax - yMin) * r.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        viewPortHandler.setChartDimens(getWidth(), getHeight(),
                axisLeft.isEnabled() ? dp(40) : dp(10), dp(15), dp(15), xAxis.isEnabled() ? dp(30) : dp(10));
        computeRange();
        drawAxes(canvas);
        int save = canvas.save();
        if (clipValuesToContent) canvas.clipRect(viewPortHandler.getContentRect());
        drawData(canvas);
        canvas.restoreToCount(save);
    }

    private void drawAxes(Canvas canvas) {
        RectF r = viewPortHandler.getContentRect();
        paint.setStyle(Paint.Style.STROKE);
        if (xAxis.isEnabled()) {
            // Labels here start at the range's minimum in even steps, while MPAndroidChart rounds
            // the interval to a significant value and places labels on its multiples.
            int count = Math.max(2, xAxis.getLabelCount());
            float step = (xMax - xMin) / (count - 1);
            if (xAxis.getGranularity() > 0 && step < xAxis.getGranularity()) step = xAxis.getGranularity();
            paint.setTextSize(dp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            float labelY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? r.top - dp(3) : r.bottom + dp(xAxis.getTextSize()) + dp(3);
            for (float x = xMin; x <= xMax + step / 1000f; x += step) {
                float px = toPixelX(x);
                if (xAxis.isDrawGridLinesEnabled()) drawGridLine(canvas, xAxis.getGridColor(), xAxis.getGridLineWidth(), xAxis.getGridDashPathEffect(), px, r.top, px, r.bottom);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), px, labelY);
                canvas.drawText(xAxis.getFormattedLabel(x), px, labelY, paint);
                canvas.restore();
            }
        }
        if (axisLeft.isEnabled()) {
            int count = Math.max(2, axisLeft.getLabelCount());
            float step = (yMax - yMin) / (count - 1);
            paint.setTextSize(dp(axisLeft.getTextSize()));
            paint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float y = yMin + i * step;
                float py = toPixelY(y);
                if (axisLeft.isDrawGridLinesEnabled()) drawGridLine(canvas, axisLeft.getGridColor(), axisLeft.getGridLineWidth(), axisLeft.getGridDashPathEffect(), r.left, py, r.right, py);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.getTextColor());
                canvas.drawText(axisLeft.getFormattedLabel(y), r.left - dp(4), py, paint);
            }
        }
        paint.setPathEffect(null);
    }

    private void drawGridLine(Canvas canvas, int color, float width, android.graphics.PathEffect effect, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(dp(width));
        paint.setPathEffect(effect);
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setPathEffect(null);
    }

    /** Draws the data sets between the axes. */
    protected abstract void drawData(Canvas canvas);

    protected void drawLineSet(Canvas canvas, LineDataSet set, int dataSetIndex) {
        if (set.getEntryCount() == 0) return;
        Path line = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) line.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
            else line.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            float base = toPixelY(Math.max(yMin, 0f));
            fill.lineTo(toPixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), base);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), base);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
            paint.setAlpha(255);
        }
        paint.setStyle(Paint.Style.STROKE);
        // Lines here are always straight and 1dp wide, with a circle on every entry, while
        // MPAndroidChart uses the set's line width, cubic or stepped mode and circle setting.
        paint.setStrokeWidth(dp(1f));
        paint.setColor(set.getColor(0));
        paint.setPathEffect(set.getDashPathEffect());
        canvas.drawPath(line, paint);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), dp(set.getCircleRadius()), paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(0xFFFFFFFF);
                canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), dp(set.getCircleHoleRadius()), paint);
            }
        }
        drawValues(canvas, set, dataSetIndex);
    }

    protected void drawScatterSet(Canvas canvas, ScatterDataSet set, int dataSetIndex) {
        paint.setStyle(Paint.Style.FILL);
        float half = dp(set.getScatterShapeSize()) / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX()), py = toPixelY(e.getY());
            paint.setColor(set.getColor(i));
            // Every shape but CIRCLE is drawn as a square here, unlike MPAndroidChart's triangle,
            // cross, X and chevron shapes.
            if (set.getScatterShape() == ScatterChart.ScatterShape.CIRCLE) canvas.drawCircle(px, py, half, paint);
            else canvas.drawRect(px - half, py - half, px + half, py + half, paint);
            if (set.getScatterShapeHoleRadius() > 0) {
                paint.setColor(set.getScatterShapeHoleColor());
                canvas.drawCircle(px, py, dp(set.getScatterShapeHoleRadius()), paint);
            }
        }
        drawValues(canvas, set, dataSetIndex);
    }

    protected void drawBarSet(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, float barWidth) {
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            paint.setColor(set.getColor(i));
            canvas.drawRect(toPixelX(e.getX() - barWidth / 2f), toPixelY(Math.max(e.getY(), 0f)),
                    toPixelX(e.getX() + barWidth / 2f), toPixelY(Math.min(e.getY(), 0f)), paint);
        }
        drawValues(canvas, set, dataSetIndex);
    }

    private void drawValues(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex) {
        if (!set.isDrawValuesEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        // Values are drawn at half size for every entry here, while MPAndroidChart uses the full
        // size and hides values past its maximum visible count (100 by default).
        paint.setTextSize(dp(set.getValueTextSize()) / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(set.getValueTextColor());
        IValueFormatter formatter = set.getValueFormatter();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            String text = formatter != null ? formatter.getFormattedValue(e.getY(), e, dataSetIndex, viewPortHandler) : String.valueOf(e.getY());
            canvas.drawText(text, toPixelX(e.getX()), toPixelY(e.getY()) - dp(4), paint);
        }
    }

    @Override
    protected MPPointF getPosition(Entry e, int dataSetIndex) {
        return new MPPointF(toPixelX(e.getX()), toPixelY(e.getY()));
    }

    /** The entry nearest to the touch along x, over all data sets. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || !viewPortHandler.getContentRect().contains(x, y)) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            IDataSet<? extends Entry> set = sets.get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(toPixelX(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
