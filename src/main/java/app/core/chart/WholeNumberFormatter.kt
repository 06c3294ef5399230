package app.core.chart

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * WholeNumberFormatter
 *
 * A utility class to format float values for axis or data labels in MPAndroidChart.
 * If the value is a whole number, it is formatted without decimal places (e.g., "4").
 * If the value has a fractional part, it is formatted as a decimal (e.g., "4.5").
 */
class WholeNumberFormatter : IValueFormatter {

    /**
     * Formats a float value for display in the chart.
     *
     * @param value The float value to format.
     * @param entry The Entry object associated with this value (not used here).
     * @param axisIndex The index of the axis (not used here).
     * @param viewPortHandler The ViewPortHandler instance (not used here).
     * @return The formatted string representation of the value.
     */
    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        axisIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        // The entry, axis index and view port handler are ignored, so the label depends only on
        // the value.
        return formatNumber(value)
    }

    /**
     * Formats the number as an integer if it is a whole value (no fractional part),
     * otherwise returns the number with its decimal part.
     *
     * @param value The float value to format.
     * @return Formatted number as a string.
     */
    fun formatNumber(value: Float): String {
        // A float has a fractional part exactly when value % 1 is non-zero; negative values work
        // too, since -4.5 % 1 is -0.5. Values beyond Int range are clamped by toInt, so a whole
        // 3e10 prints as Int.MAX_VALUE.
        return if (value % 1 != 0.0f) {
            // If the value has a decimal point, show it as is (example: 4.5)
            value.toString()
        } else {
            // If the value is a whole number, show without decimal (example: 4)
            value.toInt().toString()
        }
    }
}
