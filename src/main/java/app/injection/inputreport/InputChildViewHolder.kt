/*
 * Fills one child row of the input report with an item's start time, end time and duration. The
 * adapter creates one holder per inflated row and keeps it in that row's tag for reuse.
 */
package app.injection.inputreport

import android.view.View
import app.format.DateFormats
import app.map.marker.DateFormatter
import app.core.databinding.InputReportChildBinding
import java.util.Date

class InputChildViewHolder(val view: View?, private val binding: InputReportChildBinding) {

    fun bind(inputRequestResponseData: InputRequestResponseData) {
        binding.startTime.text = DateFormats.instance.formatTime().format(inputRequestResponseData.startTime)
        // A missing end time is formatted as the time of Date(0).
        binding.endTime.text = DateFormats.instance.formatTime().format(Date(inputRequestResponseData.endTime ?: 0))

         // Duration is 0 when there is no end time, and a missing start counts as 0. For example,
         // end 5000 with no start gives 5000.
         val duration = if(inputRequestResponseData.endTime != null) {
            val end = inputRequestResponseData.endTime?.toDouble()
            val start = inputRequestResponseData.startTime?.toDouble() ?: 0.0
            (end?.minus(start))
        } else 0.0

        binding.duration.text = DateFormatter.formatHours(duration ?: 0.0, binding.root.context)

    }
}
