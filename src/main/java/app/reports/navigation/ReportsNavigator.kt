package app.reports.navigation

import android.content.Context
import android.content.Intent
import com.ixlevio.reports.activity.SubReportActivity

/**
 * Opens one vehicle's report in SubReportActivity, which picks the report by the extra it finds
 * (the extra's value is the vehicle id). A report card's type picks the report: 0 movement,
 * 1 stoppage, 2 speed, 3 hourly.
 */
class ReportsNavigator {

    fun openVehicleReport(context: Context?, vehicleId: Long?, cardType: Int) {
        context ?: return
        val tag = REPORT_TAGS.getOrNull(cardType) ?: return
        context.startActivity(
            Intent(context, SubReportActivity::class.java).putExtra(tag, vehicleId ?: 0L)
        )
    }

    companion object {
        private val REPORT_TAGS = listOf("movement_report", "stoppage_report", "speed_report", "hourly_report")
    }
}
