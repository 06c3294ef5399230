/*
 * Chart marker that shows the highlighted entry's value with no decimal places. It uses the high
 * for candle entries and the y value for any other entry, and sits centred above the touched
 * point.
 */
package app.ui.sheet;

import android.content.Context;
import android.widget.TextView;

import com.ixlevio.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * Chart marker showing the value of the highlighted entry.
 */
public class CustomMarkerView extends MarkerView {

    private TextView contentText;

    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            contentText.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            contentText.setText("" + Utils.formatNumber(e.getY(), 0, true));
        }
        // The base call comes after the text is set, so the marker is measured and laid out with
        // the new content.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // Half the width left and the full height up: an 80×40 marker gets the offset (−40, −40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
