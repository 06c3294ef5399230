package app.core.reports.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.reports.navigation.ReportsNavigator
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R

/**
 * The landing screen's reports page: the user's vehicles; a tap offers the vehicle's reports
 * (movement, stoppage, speed, hourly) and opens the one picked.
 */
class ReportsFragment : Fragment() {

    private val reportsNavigator = ReportsNavigator()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        VehicleFragmentDataManager.getCurrentInstance().dataList.filterNotNull().forEach { vehicle ->
            list.addView(TextView(inflater.context).apply {
                text = vehicle.vehicleNumber
                setPadding(24, 20, 24, 20)
                setOnClickListener { pickReport(vehicle.uniqueId?.toLongOrNull()) }
            })
        }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    private fun pickReport(vehicleId: Long?) {
        val titles = arrayOf(
            getString(R.string.title_movement_report),
            getString(R.string.title_stoppage_report),
            getString(R.string.title_speed_report),
            getString(R.string.title_hourly_report)
        )
        AlertDialog.Builder(requireContext())
            .setItems(titles) { _, which -> reportsNavigator.openVehicleReport(requireContext(), vehicleId, CARD_TYPES[which]) }
            .show()
    }

    companion object {
        /** The report card types (see ReportsNavigator) of the titles above, in their order. */
        private val CARD_TYPES = intArrayOf(3, 2, 0, 1)

        fun newInstance() = ReportsFragment()
    }
}
