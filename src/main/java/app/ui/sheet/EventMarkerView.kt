/*
 * A chart marker that shows a highlighted entry's data label and y value through the fuel_in_l
 * string, plus the event time looked up from a map keyed by Entry. getOffsetForDrawingAtPoint
 * picks where the marker box sits relative to the touched point. draw then traces a white callout
 * with a brand-coloured border, its arrow on the edge facing the point, and paints the inflated
 * layout inside it. Both methods test posX and posY against the same thresholds, so the outline
 * and the content land in the same place.
 */
package app.ui.sheet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.format.DateFormats
import app.map.marker.ThemeColors
import com.ixlevio.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.util.concurrent.TimeUnit

class EventMarkerView(context: Context, private val eventTimeMap: Map<Entry, Long>) : MarkerView(
    context,
    R.layout.layout_fuel_chart_marker
) {

    /**
     * The data set index of the latest highlight; lastSelectedIndex starts at -1, so the first
     * refresh always triggers a chart redraw.
     */
    private var selectedIndex: Int = 0

    private var lastSelectedIndex:Int = -1

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry?, highlight: Highlight) {
        selectedIndex = highlight.dataSetIndex
        if (e != null) {
            // Example: data "Refill" with y 40.0 gives "Refill : 40.0" before it is put into the
            // fuel_in_l string.
            val text = "${e.data} : ${e.y}"
            val value = context.getString(R.string.fuel_in_l, text)
            // An entry missing from the map leaves the timing view showing whatever text it held
            // before.
            val eventTime = eventTimeMap[e]
            findViewById<TextView>(R.id.fuel_event_value_tv).text = value
            eventTime?.let {
                findViewById<TextView>(R.id.fuel_event_timing_tv).text =
                    DateFormats.formatDateTimeYear().format(TimeUnit.MILLISECONDS.toMicros(eventTime))
            }

            // Redraws the whole chart only when the highlighted data set changes, not on every
            // refresh.
            if(lastSelectedIndex != selectedIndex) {
                chartView.invalidate()
                lastSelectedIndex = selectedIndex
            }
        }
        // Called last so the base MarkerView measures and lays out the layout after both texts
        // have been set.
        super.refreshContent(e, highlight)
    }

    override fun draw(c: Canvas, posX: Float, posY: Float) {
        val mCalloutPaintBorder = Paint()
        mCalloutPaintBorder.strokeWidth = 4f
        mCalloutPaintBorder.style = Paint.Style.STROKE
        mCalloutPaintBorder.strokeJoin = Paint.Join.ROUND
        mCalloutPaintBorder.color = ThemeColors.getBrandColorOr(ContextCompat.getColor(context, R.color.dark_sky_blue))
        val paint = Paint()
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        val width = width.toFloat()
        val height = height.toFloat()
        val extraSpace = this.getOffsetForDrawingAtPoint(posX, posY)
        val saveId = c.save()
        var p: Path
        // This is the same test as in getOffsetForDrawingAtPoint. Example: with a height of 60, a
        // point at posY 70 is below 75, so the box goes under the point and the arrow points up
        // from its top edge.
        if (posY < (height + DEFAULT_ARROW_SIZE)) {
            // Marker sits below the point, arrow on its top edge
            p = Path()
            p.moveTo(0f, 0f)
            // Near the right edge the box is shifted a full width left and the arrow sits at its
            // right corner; for example, with a chart width of 1000 and a marker width of 200,
            // posX 850 exceeds 800.
            if ((posX > (chartView.width - width))) {
                p.lineTo(width - DEFAULT_ARROW_SIZE, 0f)
                p.lineTo(width, -DEFAULT_ARROW_SIZE)
                p.lineTo(width, 0f)
            } else {
                // Past half a width from the left, the box is centred on the point and the arrow
                // is a 14-pixel-wide notch at its middle; closer to the left edge, the arrow sits
                // at the left corner.
                if (posX > (width / 2)) {
                    p.lineTo((width / 2) - 7, 0f)
                    p.lineTo(width / 2, -DEFAULT_ARROW_SIZE)
                    p.lineTo((width / 2) + 7, 0f)
                } else {
                    p.lineTo(0f, -DEFAULT_ARROW_SIZE)
                    p.lineTo(DEFAULT_ARROW_SIZE, 0f)
                }
            }
            // Closes the rectangle. The path is built at the origin and then moved by the same
            // offset that positions the content.
            p.lineTo(width + 0, 0f)
            p.lineTo(width + 0, height + 0)
            p.lineTo(0f, height + 0)
            p.lineTo(0f, 0f)
            p.offset(posX + extraSpace.x, posY + extraSpace.y)
        } else {
            // Marker sits above the point, arrow on its bottom edge
            p = Path()
            p.moveTo(0f, 0f)
            p.lineTo(width, 0f)
            p.lineTo(width, height)
            if ((posX > (chartView.width - width))) {
                p.lineTo(width, height + (DEFAULT_ARROW_SIZE - 0))
                p.lineTo(width - DEFAULT_ARROW_SIZE, height)
                p.lineTo(0f, height)
            } else {
                if (posX > (width / 2)) {
                    p.lineTo((width / 2) + 7, height)
                    p.lineTo(width / 2, height + (DEFAULT_ARROW_SIZE - 0))
                    p.lineTo((width / 2) - 7, height)
                    p.lineTo(0f, height)
                } else {
                    p.lineTo(DEFAULT_ARROW_SIZE, height)
                    p.lineTo(0f, height + (DEFAULT_ARROW_SIZE - 0))
                    p.lineTo(0f, height)
                }
            }
            p.lineTo(0f, 0f)
            p.offset(posX + extraSpace.x, posY + extraSpace.y)
        }
        // The fill is drawn first and the 4-pixel stroke second, so the border stays on top of the
        // white fill.
        c.drawPath(p, paint)
        c.drawPath(p, mCalloutPaintBorder)
        // Moves the origin to the box's top-left so the view's own draw paints the texts inside
        // the outline; restoreToCount then undoes this translation.
        c.translate(posX + extraSpace.x, posY + extraSpace.y)
        draw(c)
        c.restoreToCount(saveId)
    }

    /**
     * Returns MarkerView's shared offset object, so each call overwrites the previous result.
     * Example: with a height of 60 and posY 200, y becomes -60 - 15 - 4 = -79, which places the
     * box above the point with room for the arrow and 4 extra pixels.
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val e = offset
        val width = width.toFloat()
        val height = height.toFloat()
        // Place the marker below the point when there is no room above it
        if (posY <= height + DEFAULT_ARROW_SIZE) {
            e.y = DEFAULT_ARROW_SIZE
        } else {
            e.y = -height - DEFAULT_ARROW_SIZE - 4f
        }
        // The horizontal rules mirror draw: a full width left near the right edge, half a width
        // left once past half a width from the left, and otherwise no shift.
        if (posX > (chartView.width - width)) {
            e.x = -width
        } else {
            e.x = 0f
            if (posX > (width / 2)) {
                e.x = -width / 2
            }
        }
        return e
    }

    companion object {
        // Size of the marker's pointer arrow
        private const val DEFAULT_ARROW_SIZE = 15f
    }
}
