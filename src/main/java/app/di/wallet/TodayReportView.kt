/*
 * Builds a detached view of one day's report: the distance with its unit, or "-" when missing,
 * plus running and stoppage times formatted as durations. Each call inflates a new layout with no
 * parent, so the caller must attach it.
 */
package app.di.wallet

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.map.marker.DateFormatter
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.TodayReport

class TodayReportView(private val todayReport: TodayReport) {
    @SuppressLint("InflateParams")
    fun createView(layoutInflater: LayoutInflater, resources: Resources): View {
        val view = layoutInflater.inflate(R.layout.view_today_report, null)
        val distance = view.findViewById<TextView>(R.id.distance)
        distance.text = todayReport.distance?.stringValueWithUnit ?: "-"
        val tvTravelTime = view.findViewById<TextView>(R.id.travel_time)
        // Each time is divided by 1000 before formatting, so 90000 becomes 90; a null time stays
        // null.
        tvTravelTime.text =
            DateFormatter.formatDuration(todayReport.runningTime?.div(1000), resources)
        val tvStoppedTime = view.findViewById<TextView>(R.id.stopped_time)
        tvStoppedTime.text =
            DateFormatter.formatDuration(todayReport.stoppageTime?.div(1000), resources)
        return view
    }
}
