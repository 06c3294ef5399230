/*
 * Shows each (fuel name, price item) pair as one padded TextView row. setItems replaces the whole
 * list and redraws every row.
 */
package app.main.fuel.widget.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fuel.widget.model.FuelPriceItem

/** Rows of the home feed's fuel widget: one fuel's latest price and its change. */
class FuelWidgetAdapter : RecyclerView.Adapter<FuelWidgetAdapter.Holder>() {

    private val items = ArrayList<Pair<String, FuelPriceItem>>()

    fun setItems(prices: List<Pair<String, FuelPriceItem>>) {
        items.clear()
        items.addAll(prices)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        // These padding values are raw pixels, not dp.
        setPadding(24, 12, 24, 12)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (name, item) = items[position]
        // Negative changes already format with a minus sign, so only zero and gains get a plus.
        // For example, 1.5 shows as (+1.50) and -0.25 shows as (-0.25).
        val sign = if (item.change >= 0) "+" else ""
        (holder.itemView as TextView).text = "$name  ${"%.2f".format(item.price)}  ($sign${"%.2f".format(item.change)})"
    }

    class Holder(view: TextView) : RecyclerView.ViewHolder(view)
}
