/*
 * Shows hourly report rows in a RecyclerView. Each row gets its distance, average speed, start and
 * end date and time, and location address. Rows come from the items list set at construction, and
 * the header and footer labels wrap the distance and speed units taken from the first item. Each
 * view holder is also a LocationViewHolder that answers address and coordinates by its adapter
 * position and uses the adapter's fragment manager.
 */
package app.reports.hourly

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.countries.ListBackedRecyclerAdapter
import app.format.DateFormats
import app.map.marker.AmountFormatter
import app.map.marker.MapUtils
import app.ui.view.getLocalizedString
import app.ui.view.show
import app.core.databinding.HourlyReportItemBinding
import app.view.LocationViewHolder
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.reports.hourly.HourlyReportRequestResponse
import java.util.Date

class HourlyReportAdapter(
    private val mapUtils: MapUtils,
    hourlyReportRequestResponses: List<HourlyReportRequestResponse>,
    val fragmentManager: FragmentManager
) :
    ListBackedRecyclerAdapter<HourlyReportAdapter.HourlyReportViewHolder, HourlyReportRequestResponse>() {

    /**
     * Both units come from the first response only and are refreshed from the current items when the
     * header or footer text is built, so every row is assumed
     * to share that row's units.
     */
    var distanceUnit: String? = null
    var avgSpeedUnit: String? = null

    init {
        items = hourlyReportRequestResponses
        if (hourlyReportRequestResponses.isNotEmpty()) {
            distanceUnit = hourlyReportRequestResponses[0]?.distanceTravelled?.unit
            avgSpeedUnit = hourlyReportRequestResponses[0]?.avgSpeed?.unit
        }
    }

    fun getHeaderText(): String {
        // If the list is empty or the first unit is null, the last known unit is kept.
        items.firstOrNull()?.distanceTravelled?.unit?.let { distanceUnit = it }
        // The localized string is used as a format pattern, with the unit filling its placeholder.
        return String.format(getLocalizedString(R.string.distance_in_unit), distanceUnit)
    }

    fun getFooterText(): String {
        items.firstOrNull()?.avgSpeed?.unit?.let { avgSpeedUnit = it }
        return String.format(getLocalizedString(R.string.speed_in_unit), avgSpeedUnit)
    }

    override fun onBindViewHolder(holder: HourlyReportViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyReportViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = HourlyReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HourlyReportViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class HourlyReportViewHolder(val binding: HourlyReportItemBinding) :
        LocationViewHolder(binding.root) {

        override fun getAddress(): String? {
            // Looks up the item at the holder's current adapter position instead of the item
            // passed to bind, so the answer follows the row's present position.
            return items[adapterPosition]?.location?.address
        }

        override fun getLatLng(): LatLng? {
            return items[adapterPosition]?.location?.latLng
        }

        override fun getFragmentManager(): FragmentManager {
            return this@HourlyReportAdapter.fragmentManager
        }

        fun bind(hourlyReportRequestResponse: HourlyReportRequestResponse?) {
            // Each field is set only when its value is present.
            hourlyReportRequestResponse?.distanceTravelled?.value?.let {
                binding.distance.text = AmountFormatter.format(
                    it.toDouble()
                )
            }
            hourlyReportRequestResponse?.avgSpeed?.value?.let {
                binding.avgSpeed.text = AmountFormatter.format(
                    it.toDouble()
                )
            }

            hourlyReportRequestResponse?.startTs?.let {
                // The timestamp is converted with toLong and read as epoch milliseconds. The same
                // instant is formatted twice, once as a time and once as a slash date.
                binding.startTime.text = DateFormats.instance.formatTime().format(Date(it.toLong()))
                binding.startDate.text = DateFormats.instance.formatDateSlash().format(Date(it.toLong()))

            }
            hourlyReportRequestResponse?.endTs?.let {
                binding.endTime.text = DateFormats.instance.formatTime().format(Date(it.toLong()))
                binding.endDate.text = DateFormats.instance.formatDateSlash().format(Date(it.toLong()))
            }
            bindLocation(hourlyReportRequestResponse)
        }

        fun bindLocation(hourlyReportRequestResponse: HourlyReportRequestResponse?) {
            // The location view is always shown. A missing address falls back to the no_loc_found
            // string.
            binding.location.show()
            binding.location.text = hourlyReportRequestResponse?.location?.address ?: binding.root.context.getString(R.string.no_loc_found)
        }
    }
}
