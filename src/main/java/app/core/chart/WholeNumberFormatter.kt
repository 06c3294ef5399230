package app.core.chart

import f.g.b.a.e.n_2
import f.g.b.a.f.f_2
import f.g.b.a.k.j_2

/**
 * WholeNumberFormatter
 *
 * A utility class to format float values for axis or data labels in MPAndroidChart.
 * If the value is a whole number, it is formatted without decimal places (e.g., "4").
 * If the value has a fractional part, it is formatted as a decimal (e.g., "4.5").
 */
class WholeNumberFormatter : f_2 {

    /**
     * Formats a float value for display in the chart.
     *
     * @param value The float value to format.
     * @param entry The Entry object associated with this value (not used here).
     * @param axisIndex The index of the axis (not used here).
     * @param viewPortHandler The ViewPortHandler instance (not used here).
     * @return The formatted string representation of the value.
     */
    override fun a(
        value: Float,
        entry: n_2?,
        axisIndex: Int,
        viewPortHandler: j_2?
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
