/*
 * Maps a report card type to an intent extra name and starts the report screen with that extra.
 */
package app.reports.navigation

import android.content.Context
import android.content.Intent
import com.ixlevio.reports.activity.SubReportActivity

/**
 * Opens one vehicle's report in SubReportActivity, which picks the report by the extra it finds
 * (the extra's value is the vehicle id). A report card's type (ReportCardData, as
 * ReportCardAdapter shows it) picks the report: 0 speed, 1 hourly, 2 stoppage, 3 movement, then
 * fuel, ignition, temperature, compressor, AC, door, drum and OBD fuel.
 */
class ReportsNavigator {

    fun openVehicleReport(context: Context?, vehicleId: Long?, cardType: Int) {
        context ?: return
        // Card types outside 0 to 11 open nothing; 12, for example, finds no tag. A null context
        // also opens nothing.
        val tag = REPORT_TAGS.getOrNull(cardType) ?: return
        // A null vehicle id is sent as 0.
        context.startActivity(
            Intent(context, SubReportActivity::class.java).putExtra(tag, vehicleId ?: 0L)
        )
    }

    companion object {
        /**
         * A tag's position in this list is its card type, so the entries must stay in card type
         * order.
         */
        private val REPORT_TAGS = listOf(
            "speed_report", "hourly_report", "stoppage_report", "movement_report", "fuel_report", "engine_report",
            "temperature_report", "compressor_report", "ac_report", "door_report", "drum_report", "obd_fuel_report"
        )
    }
}
