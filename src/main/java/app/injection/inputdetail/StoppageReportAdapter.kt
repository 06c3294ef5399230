/*
 * Binds each stoppage record into a row showing the start time and date, the end time and date,
 * the stop duration and the address. The list lives in the ListBackedRecyclerAdapter base, and the
 * report presenter replaces it through setItems. Durations are converted from minutes to seconds
 * before formatting: 2.5 becomes (2.5 * 60).toInt() = 150, and a null duration passes null. Each
 * holder also gives its row's address and coordinates to the LocationViewHolder logic, reading
 * items at its current adapter position. It hands on the fragment manager the adapter was built
 * with.
 */
package app.injection.inputdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.reports.stoppage.StoppageReportRequestResponse
import app.countries.ListBackedRecyclerAdapter
import app.format.DateFormats
import app.map.marker.DateFormatter
import app.databinding.StoppageItemBinding
import app.view.LocationViewHolder
import java.util.Date

class StoppageReportAdapter(
    items: List<StoppageReportRequestResponse>?,
    private val fragmentManager: FragmentManager
) :
    ListBackedRecyclerAdapter<StoppageReportAdapter.StoppageViewHolder,StoppageReportRequestResponse>() {

    init {
        this.items = items
    }

    override fun onBindViewHolder(holder: StoppageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoppageViewHolder {
        val binding =
            StoppageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoppageViewHolder(binding)
    }

    override fun getItemCount() = items.size

    inner class StoppageViewHolder(private val binding: StoppageItemBinding) :
        LocationViewHolder(binding.root) {

        override fun getAddress(): String? {
            return items[absoluteAdapterPosition]?.address
        }

        override fun getLatLng(): LatLng? {
            // RecyclerView reports -1 (NO_POSITION) while a holder has no settled position, so no
            // item is read in that case.
            return if (absoluteAdapterPosition != -1) {
                val report = items[absoluteAdapterPosition]
                // Both coordinates must be non-null. For example, a latitude with a null longitude
                // yields no LatLng.
                val lat = report?.latitude?.toDouble()
                val lon = report?.longitude?.toDouble()
                if (lat != null && lon != null) {
                    LatLng(lat, lon)
                } else {
                    null
                }
            } else {
                null
            }
        }

        override fun getFragmentManager(): FragmentManager {
            // Delegates to the outer adapter, so every row shares the manager passed to the
            // constructor.
            return this@StoppageReportAdapter.getFragmentManager()
        }

        fun bind(report: StoppageReportRequestResponse?) {
            report?.startTs.let {
                val timeStamp: Long? = report?.startTs
                // A missing start timestamp puts the offline text into both the clock and the date
                // fields instead of a formatted time.
                if (timeStamp != null) {
                    binding.startClock.text = DateFormats.formatTime().format(Date(timeStamp))
                    binding.startDate.text = DateFormats.formatDateSlash().format(Date(timeStamp))
                } else {
                    binding.startClock.text = binding.root.context.getString(R.string.device_offline_text)
                    binding.startDate.text = binding.root.context.getString(R.string.device_offline_text)
                }
            }
            report?.endTs.let {
                val timeStamp: Long? = report?.endTs
                // The end timestamp uses the same fallback, independently of the start, so a row
                // can show a real start next to an offline end.
                if (timeStamp != null) {
                    binding.endClock.text = DateFormats.formatTime().format(Date(timeStamp))
                    binding.endDate.text = DateFormats.formatDateSlash().format(Date(timeStamp))
                } else {
                    binding.endClock.text = binding.root.context.getString(R.string.device_offline_text)
                    binding.endDate.text = binding.root.context.getString(R.string.device_offline_text)
                }
            }
            // Duration comes in minutes; the formatter takes seconds
            binding.duration.text =
                DateFormatter.formatDuration(
                    report?.duration?.toDouble()?.let { (it * 60).toInt() },
                    binding.root.context
                )
            // A null or empty address falls back to the no-location text.
            binding.address.text =
                if (report?.address?.isNotEmpty() == true) report?.address else binding.root.context.getString(
                    R.string.no_loc_found
                )
        }

        fun getBinding(): StoppageItemBinding {
            return this.binding
        }
    }

    fun getFragmentManager(): FragmentManager {
        return this.fragmentManager
    }
}
