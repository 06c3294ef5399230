/*
 * Shows a list of fuel alerts in a RecyclerView, one row per AlertsDataModel, with the alert's
 * time, its fuel amount and, when the alert has one, an address that opens a map. The list lives
 * in the base adapter's items, and each AlertViewHolder fills its binding from one item. Tapping
 * the address passes the alert's coordinates to navigationClickListener, which the caller
 * supplies.
 */
package app.fuel.sensors

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.countries.ListBackedRecyclerAdapter
import app.format.DateFormats
import app.ui.binding.ItemFuelEventBinding
import app.ui.loadmore.BaseViewHolder
import app.ui.view.show
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.sensor.model.AlertLocationModel
import com.ixlevio.sensor.model.AlertsDataModel
import java.util.concurrent.TimeUnit

class AlertsAdapter(
    alertsList: List<AlertsDataModel>,
    val navigationClickListener: (LatLng) -> Unit
) : ListBackedRecyclerAdapter<AlertsAdapter.AlertViewHolder, AlertsDataModel>() {

    init {
        items = alertsList
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val binding =
            ItemFuelEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlertViewHolder(binding)
    }

    override fun getItemCount() = items.size

    inner class AlertViewHolder(val binding: ItemFuelEventBinding) : BaseViewHolder<AlertsDataModel>(binding.root) {

        val context: Context = binding.root.context

        override fun bind(item: AlertsDataModel) {
            item.timeStamp?.let {
                // The stored timestamp is read as milliseconds and scaled to microseconds before
                // it is formatted, so 1500 ms becomes 1,500,000.
                val microseconds = TimeUnit.MILLISECONDS.toMicros(it.toLong())
                binding.titleText.text = DateFormats.instance.formatDateTimeNewline().format(microseconds)
            }

            item.value?.let {
                binding.valueText.text = context.resources.getString(R.string.fuel_in_litres, it.toFloat().toString())
            }

            binding.viewDivider.show()
            // Holders are recycled, so this field is cleared first; otherwise a row with no
            // location would keep the previous row's address and click handler.
            binding.dateText.text = null
            binding.dateText.setOnClickListener(null)
            item.eventLocation?.let { location ->
                val address = location.address
                // The two trailing spaces give the icon room: an address of length 7 gives text of
                // length 9, and the span covers index 8, which is the second space.
                val ssb = SpannableStringBuilder(address + "  ")
                address?.let {
                    // Map icon placed in the trailing spaces after the address
                    ssb.setSpan(ImageSpan(context, R.drawable.ic_go_to_map), it.length + 1, it.length + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    val adapter = this@AlertsAdapter
                    binding.dateText.setText(ssb, TextView.BufferType.SPANNABLE)
                    // LinkMovementMethod lets the spannable text respond to touches.
                    binding.dateText.movementMethod = LinkMovementMethod.getInstance()
                    binding.dateText.setOnClickListener {
                        navigateToLocation(location, adapter, it)
                    }
                }
            }
        }

        private fun navigateToLocation(location: AlertLocationModel, adapter: AlertsAdapter, view: View) {
            // The listener runs only when both lat and lng are present; if either is missing, the
            // tap does nothing.
            location.lat?.toDouble()?.let { lat ->
                location.lng?.toDouble()?.let { lng ->
                    adapter.navigationClickListener(LatLng(lat, lng))
                }
            }
        }

        override fun setup() {
        }
    }

}
