/*
 * Builds the dashboard's vehicle-status pie chart and its legend rows, published through read-only
 * LiveData. fetchPieChartData awaits five vehicle counts one after another on the main thread,
 * turns each into a VehicleStatsModel with a label, count and colour, passes the models to
 * updateChart through updateDataSource, and then publishes them as the legend list. updateChart
 * maps the models to pie slices. buildTotalLabel formats the total vehicle count for display, with
 * larger bold digits over a smaller grey caption. Null resources give an empty chart and an empty
 * legend.
 */
package app.dashboard.chart

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.AnalyticsEvents
import app.map.marker.DeviceUtil
import app.vehicle.manager.VehicleFragmentDataManager
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.landing.dashboard.model.VehicleStatsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardChartViewModel : ViewModel() {

    /**
     * Observers get a read-only LiveData view, and only this class sets the mutable backing value.
     */
    val pieChart: LiveData<PieData> get() = pieChartData
    private val pieChartData: MutableLiveData<PieData> = MutableLiveData()
    private val vehicleStatsData: MutableLiveData<List<VehicleStatsModel>> = MutableLiveData()
    val vehicleStats: LiveData<List<VehicleStatsModel>> get() = vehicleStatsData

    fun updateChart(list: List<VehicleStatsModel>) {
        val entries = ArrayList<PieEntry>()
        val colorList = ArrayList<Int>()
        // Check if list is empty, and handle the case where all counts are zero.
        if (list.isEmpty()) {
            // An empty list draws one grey slice filling the whole ring. fetchPieChartData passes
            // an empty list when every count is zero; a non-empty list whose counts are all zero
            // would give no slices.
            colorList.add(
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.greybg)
            )
            entries.add(PieEntry(100f)) // Add one entry representing everything
        } else {
            // Iterate through the list and build the entries and color list based on non-zero counts
            for (model in list) {
                val count = model.count
                // Zero counts add neither an entry nor a colour, keeping the two lists aligned
                // index by index. Counts 3, 0, 2 give two slices, 3 and 2, coloured with the first
                // and third model colours.
                if (count == 0) continue
                entries.add(PieEntry(count.toFloat()))
                colorList.add(model.color)
            }
        }
        val dataSet = PieDataSet(entries, "")
        dataSet.colors = colorList
        // Slice values are not drawn, and their text colour is also transparent, so the integer
        // formatter below has no visible effect.
        dataSet.setDrawValues(false)
        val pieData = PieData(dataSet)
        pieData.setValueTextSize(12f)
        pieData.setValueTextColor(Color.TRANSPARENT)
        pieData.setValueFormatter { value, _, _, _ ->
            value.toInt().toString()
        }
        pieChartData.value = pieData
    }

    fun fetchPieChartData(resources: Resources?) {
        // With no resources, the empty chart and legend are published at once without starting a
        // coroutine.
        if (resources == null) {
            this.updateChart(emptyList())
            this.vehicleStatsData.value = emptyList()
            return
        }
        // Launch a coroutine within the ViewModel's scope
        viewModelScope.launch(Dispatchers.Main) {
            // List to hold vehicle statistics data
            val vehicleStatsModels = ArrayList<VehicleStatsModel>()

            // Create data for RUNNING vehicles
            val runningCount =
                VehicleFragmentDataManager.getCurrentInstance()
                    .getFilteredVehicles(3).await()
                    .size
            // The label appends the count in brackets; a running count of 3 gives the running text
            // followed by " (3)".
            val runningVehicleStatsModel = VehicleStatsModel(
                resources.getString(R.string.running_text) + (" (" + runningCount) + ")",
                runningCount,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.running_color),
                4,
                AnalyticsEvents.getRunningVehiclesKey()
            )

            // Create data for STOPPED vehicles
            val stoppedCount =
                VehicleFragmentDataManager.getCurrentInstance()
                    .getFilteredVehicles(1).await()
                    .size
            val stoppedVehicleStatsModel = VehicleStatsModel(
                resources.getString(R.string.stopped_text) + (" (" + stoppedCount) + ")",
                stoppedCount,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.stopped_color),
                5,
                AnalyticsEvents.getStoppedVehiclesKey()
            )

            // Create data for DEVICE OFFLINE vehicles
            val deviceStopCount =
                VehicleFragmentDataManager.getCurrentInstance()
                    .getFilteredVehicles(6).await().size
            val deviceOfflineStatsModel = VehicleStatsModel(
                resources.getString(R.string.device_offline_text) + (" (" + deviceStopCount) + ")",
                deviceStopCount,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.device_offline_color),
                10,
                AnalyticsEvents.getOfflineVehiclesKey()
            )

            // Create data for NO DEVICE vehicles
            val noGpsCount =
                VehicleFragmentDataManager.getCurrentInstance().vehiclesWithNoGps.await().size
            val noDeviceStatsModel = VehicleStatsModel(
                resources.getString(R.string.no_device_text) + (" (" + noGpsCount) + ")",
                noGpsCount,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.no_device_color),
                11,
                AnalyticsEvents.getNoDeviceVehiclesKey()
            )

            // Create data for EXPIRED vehicles
            val expiredCount =
                VehicleFragmentDataManager.getCurrentInstance().expiredVehiclesCount.await()
            val expiredStatsModel = VehicleStatsModel(
                resources.getString(R.string.expired_text) + (" (" + expiredCount) + ")",
                expiredCount,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.expired_color),
                12,
                AnalyticsEvents.getExpiredVehiclesKey()
            )

            // Add all vehicle statistics models to the list
            vehicleStatsModels.add(runningVehicleStatsModel)
            // Adding order sets the order of both the slices and the legend rows.
            vehicleStatsModels.add(stoppedVehicleStatsModel)
            vehicleStatsModels.add(deviceOfflineStatsModel)
            vehicleStatsModels.add(noDeviceStatsModel)
            vehicleStatsModels.add(expiredStatsModel)

            // Update the data source based on the number of vehicles
            if (runningCount + stoppedCount + deviceStopCount + noGpsCount + expiredCount == 0) {
                // If there are no vehicles, update with an empty list
                updateDataSource(emptyList())
            } else {
                // If there are vehicles, update with the vehicle statistics list
                updateDataSource(vehicleStatsModels)
            }

            // The legend list is published even when the chart got an empty list, so zero counts
            // still appear as rows.
            vehicleStatsData.value = vehicleStatsModels
        }
    }

    /**
     * Updates the data source for the chart view with the provided list of vehicle statistics.
     *
     * @param vehicleStatsModelList The updated list of vehicle statistics.
     */
    private fun updateDataSource(vehicleStatsModelList: List<VehicleStatsModel>) {
        // Forwards the list unchanged to updateChart.
        updateChart(vehicleStatsModelList)
    }

    fun getVehicleCount(): Int {
        val vehicleList =
            VehicleFragmentDataManager.getCurrentInstance().dataList
        // Both branches return the list size; an empty list gives 0 either way.
        return if (vehicleList.isEmpty()) 0 else vehicleList.size
    }

    fun buildTotalLabel(resources: Resources?): SpannableString {
        // Without resources an empty label is returned and no spans are set.
        if (resources == null) return SpannableString("")
        val vehicleCount = getVehicleCount()
        val allText = resources.getString(R.string.all_text)
        // The span end is the number of digits in the count, so a count of 42 gives 2 and the
        // spans cover "42".
        val countFirst = vehicleCount.toString().length
        // Count and caption are split by a newline, for example "42\nAll".
        val totalLabel = SpannableString("$vehicleCount\n$allText")
        // The digits are drawn at 20dp, in a dark colour and bold, using three spans over the same
        // range.
        totalLabel.setSpan(
            AbsoluteSizeSpan(DeviceUtil.dpToPx(20f, LocoApplication.getInstance()).toInt()),
            0,
            countFirst,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        totalLabel.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.listprimary_black)
            ),
            0,
            countFirst,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        totalLabel.setSpan(StyleSpan(Typeface.BOLD), 0, countFirst, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The caption runs from the first index of allText to the end; with "42\nAll" that is 3 to
        // 6, drawn at 14dp in light grey.
        totalLabel.setSpan(
            AbsoluteSizeSpan(DeviceUtil.dpToPx(14f, LocoApplication.getInstance()).toInt()),
            totalLabel.indexOf(allText),
            totalLabel.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        totalLabel.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    LocoApplication.getInstance(),
                    R.color.smalltext_lightgrey_54
                )
            ),
            totalLabel.indexOf(allText),
            totalLabel.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return totalLabel
    }
}
