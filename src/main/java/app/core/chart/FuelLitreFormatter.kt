/*
 * Labels the fuel axis by appending " L" to the float's default string, so 20.0 reads "20.0 L".
 */
package app.core.chart

class FuelLitreFormatter : com.github.mikephil.charting.formatter.IAxisValueFormatter {

    override fun getFormattedValue(
        value: Float,
        axis: com.github.mikephil.charting.components.AxisBase
    ): String {

        return value.toString() + " L"
    }
}
