/*
 * Formats each fuel point's value label through the fuel_in_l string resource, passing the float's
 * default string as its argument; for example, 12.5 is passed as "12.5". The context is kept only
 * to read that resource.
 */
package app.core.chart

import android.content.Context
import com.ixlevio.R
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class FuelValueFormatter(
    val context: Context
) : IValueFormatter {

    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        index: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        return context.getString(R.string.fuel_in_l, value.toString())
    }
}
