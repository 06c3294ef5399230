package app.core.chart

import android.content.Context
import com.ixlevio.R
import f.g.b.a.e.n_2
import f.g.b.a.f.f_2
import f.g.b.a.k.j_2

class FuelValueFormatter(
    val context: Context
) : f_2 {

    override fun a(
        value: Float,
        entry: n_2?,
        index: Int,
        viewPortHandler: j_2?
    ): String {
        // The raw Float string is passed into the fuel_in_l resource, so 12.5 is shown as "12.5"
        // with the resource's unit text around it.
        return context.getString(R.string.fuel_in_l, value.toString())
    }
}
