/*
 * Lists asset readings in a RecyclerView. Each row shows the reading's address or a fallback text,
 * its received timestamp as a date and as a time of day, and a value with a unit. reportType
 * chooses both the unit and the field that is read. Items are kept by the base adapter, and the
 * holder replaces them through setItems.
 */
package app.report.asset.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import app.countries.ListBackedRecyclerAdapter
import app.format.DateFormats
import app.map.marker.AmountFormatter
import app.ui.binding.AssetReportItemBinding
import app.asset.input.AssetInputResponseData
import java.util.Date

class AssetReportAdapter(
    items: List<AssetInputResponseData>?, val reportType: String?
) : ListBackedRecyclerAdapter<AssetReportAdapter.ItemViewHolder, AssetInputResponseData>() {

    init {
        this.items = items
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The !! cannot fail while the view is bound, because getItemCount reports 0 when items is
        // null.
        holder.bindData(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AssetReportItemBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    inner class ItemViewHolder(private val itemBinding: AssetReportItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindData(data: AssetInputResponseData?) {
            // temperature_report gets °C, and any other type, including null, gets %.
            val unit = if ("temperature_report" == reportType) "°C" else "%"

            // A null or empty address shows the no_loc_found text, but a whitespace-only address
            // is shown as it is.
            itemBinding.locationText.text = if (data?.location?.address?.isNotEmpty() == true) data.location?.address
                    else itemBinding.root.context.getString(R.string.no_loc_found)
            // The millisecond timestamp is formatted twice, once as a date and once as a time of
            // day; without it, both fields show the offline text.
            data?.location?.receivedTs?.let {
                itemBinding.dateText.text = DateFormats.instance.formatDateSlash().format(Date(it.toLong()))
                itemBinding.valueText.text = DateFormats.instance.formatTime().format(Date(it.toLong()))
            } ?: run {
                itemBinding.dateText.text = itemBinding.root.context.getString(R.string.device_offline_text)
                itemBinding.valueText.text = itemBinding.root.context.getString(R.string.device_offline_text)
            }
            itemBinding.timeText.text = String.format(itemBinding.root.context.getString(R.string.str_str), AmountFormatter.formatDecimal(calculateValue(data)), unit)
        }

        /**
         * fuel_report reads fuelValue and every other type reads temperatureValue; a null item or
         * value gives 0.0, which is shown as a number rather than as blank.
         */
        private fun calculateValue(data: AssetInputResponseData?): Double {
            return if (reportType == "fuel_report") {
                data?.fuelValue?.let {
                    return@calculateValue it.toDouble()
                } ?: 0.0
            } else {
                data?.temperatureValue?.let {
                    return@calculateValue it.toDouble()
                } ?: 0.0
            }
        }
    }
}
