/*
 * Turns each x-axis float into a date-time label using the shared DateFormats.dateTimeAmPmFormat
 * pattern. ChartBuilder sets it on the combined fuel chart's x axis.
 */
package app.core.chart

import app.format.DateFormats
import java.util.concurrent.TimeUnit

class TimeAxisFormatter : com.github.mikephil.charting.formatter.IAxisValueFormatter {

    override fun getFormattedValue(
        value: Float,
        axis: com.github.mikephil.charting.components.AxisBase?
    ): String {

        val millis = TimeUnit.MILLISECONDS
            .toMicros(value.toLong())

        return DateFormats.dateTimeAmPmFormat
            .format(millis)
    }
}
