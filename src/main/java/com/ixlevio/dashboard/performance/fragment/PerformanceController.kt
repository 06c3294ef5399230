/*
 * Draws the rows as TextViews in a LinearLayout added to the container, and show redraws all of
 * them whenever the data, the search text or the sort type changes. Data comes in as bus events: a
 * picked range triggers load, and the reply replaces stats. start and stop pair the bus
 * registration with binding the sort control, and repository is injected in init before any load.
 */
package com.ixlevio.dashboard.performance.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentManager
import app.callback.DateRangePair
import app.dashboard.sorting.click.SortingClickHandler
import app.di2.ServiceLocator
import app.errors.MessageException
import app.map.marker.PickerState
import app.model.TimeframeChart
import app.model.TruckStats
import app.repo.inject.DashboardRepository
import app.ui.sheet.filter.DatePickerEvent
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call

/**
 * The idling or mileage page of a performance card: one row per vehicle with its value, first
 * from the card itself, then for the range picked in the page's date picker. The search box
 * narrows the rows by vehicle number; the sort control orders them (value high to low, low to
 * high, vehicle A to Z, Z to A); count is how many vehicles have a value.
 */
class PerformanceController(
    private val asset: TimeframeChart,
    containerView: View,
    fragmentManager: FragmentManager
) {

    lateinit var repository: DashboardRepository
    lateinit var pickerState: PickerState

    /**
     * Recomputed on every show from the unfiltered stats, so a search never changes it.
     */
    @JvmField
    var count = 0

    private val list = LinearLayout(containerView.context).apply { orientation = LinearLayout.VERTICAL }
    /**
     * Starts as the card's own data and is replaced whole by each reply.
     */
    private var stats: List<TruckStats> = asset.data.orEmpty()
    private var query: String? = null
    private var range: DateRangePair<Long?, Long?>? = null
    /**
     * The last performance call, cancelled when a new range loads and in stop.
     */
    private var pending: Call<List<TruckStats>>? = null
    /**
     * null keeps the order the data came in.
     */
    private var sortType: Int? = null
    private val sorting = SortingClickHandler(containerView, if (asset.type == 1) 1 else 0, fragmentManager)

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectPerformance(this)
        (containerView as? ViewGroup)?.addView(list)
        show()
    }

    fun start() {
        // Guarded so that a second start does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        sorting.bind()
    }

    fun stop() {
        pending?.cancel()
        sorting.unbind()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    fun initSearch(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(text: String?): Boolean = false

            override fun onQueryTextChange(text: String?): Boolean {
                // Surrounding spaces are dropped, and empty or blank text clears the filter.
                query = text?.trim()?.takeIf { it.isNotEmpty() }
                show()
                return true
            }
        })
    }

    fun resetSearch() {
        query = null
        show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRangeSelected(event: DatePickerEvent) {
        if (event.message != DatePickerFragment.RANGE_SELECTED ||
            event.listener != DatePickerFragment.ReportTab.PERFORMANCE) return
        // An object that is not a date pair is ignored and the old range kept.
        @Suppress("UNCHECKED_CAST")
        range = event.getObject() as? DateRangePair<Long?, Long?> ?: return
        load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPerformanceReceived(event: MessageException) {
        // Any other message is ignored. A reply whose object is not a list empties the rows.
        if (event.message != "get_dashboard_performance_received") return
        @Suppress("UNCHECKED_CAST")
        stats = event.getObject() as? List<TruckStats> ?: emptyList()
        show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortSelected(event: MessageException) {
        if (event.message != "sorting_type_selected") return
        sortType = event.getObject() as? Int
        show()
    }

    private fun load() {
        // Both ends of the range are needed; a range missing either one loads nothing.
        val from = range?.first ?: return
        val to = range?.second ?: return
        pending?.cancel()
        // Asks for one page of PAGE_SIZE (50) rows at offset 0 for the picked range.
        pending = repository.loadPerformance(
            asset.type ?: 0, asset.timeframe ?: "", "", 0, null, PAGE_SIZE, 0, from, to
        )
    }

    /**
     * Falls back to the truck id, or to an empty string when both are missing. Sorting, search and
     * row text all use this same name.
     */
    private fun vehicleNumber(stat: TruckStats): String =
        VehicleFragmentDataManager.getCurrentInstance().getVehicleById(stat.truckId)?.vehicleNumber
            ?: stat.truckId?.toString().orEmpty()

    private fun show() {
        count = stats.count { it.mileageWithUnit?.value != null }
        list.removeAllViews()
        // Nulls sort before any value in ascending order, so type 0 puts vehicles without a value
        // last and type 1 puts them first. Example: values 4, null, 9 give 9, 4, null for 0 and
        // null, 4, 9 for 1.
        val sorted = when (sortType) {
            0 -> stats.sortedByDescending { it.mileageWithUnit?.value }
            1 -> stats.sortedBy { it.mileageWithUnit?.value }
            2 -> stats.sortedBy(::vehicleNumber)
            3 -> stats.sortedByDescending(::vehicleNumber)
            else -> stats
        }
        // Case-insensitive substring match, so "ka01" matches "KA01AB1234". Filtering runs after
        // sorting, so the sorted order is kept.
        sorted.filter { stat -> query?.let { vehicleNumber(stat).contains(it, ignoreCase = true) } ?: true }
            .forEach { stat ->
                val value = stat.mileageWithUnit
                list.addView(TextView(list.context).apply {
                    // Padding values are raw pixels, not scaled by screen density.
                    setPadding(32, 16, 32, 16)
                    // The unit falls back to the card's unit, then to nothing.
                    text = "${vehicleNumber(stat)}  ${value?.value ?: ""} ${value?.unit ?: asset.unit ?: ""}"
                })
            }
    }

    companion object {
        private const val PAGE_SIZE = 50
    }
}
