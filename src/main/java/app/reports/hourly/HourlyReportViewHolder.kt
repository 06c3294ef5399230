/*
 * Loads and shows one vehicle's hourly report in a RecyclerView that has swipe-to-refresh. The
 * init block injects dependencies, sets default no-data messages and requests the range from day
 * start to now. Results come back as ReportEvent bus events, handled on the main thread by
 * getHourlyReportData, which fills the adapter or shows an error view. Date picker events and
 * swipes both go through refreshReport. refreshReport stores the range, so a later swipe reloads
 * the same span. Events arrive only between registerBus and unregisterBus, which the owning
 * fragment calls.
 */
package app.reports.hourly

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.DateRangePair
import app.clock.TimeUtils
import app.ui.sheet.filter.DatePickerEvent
import app.di2.ServiceLocator
import app.map.marker.MapUtils
import app.error.AppException as ReportEvent
import app.reports.request.ReportRequest
import app.ui.binding.HourlyReportBinding2 as HourlyReportBinding
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import com.ixlevio.R
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.reports.hourly.HourlyReportRequestResponse
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HourlyReportViewHolder internal constructor(
    private val binding: HourlyReportBinding,
    private val fragmentManager: FragmentManager,
    vehicleId: Long
) :
    SwipeRefreshBaseViewHolder(binding.root) {

    private var adapter: HourlyReportAdapter? = null
    /**
     * The last requested range in millis, reused by onSwipeRefresh.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private val vehicleId: Long

    @Inject
    lateinit var httpReportRequest: ReportRequest

    @Inject
    lateinit var reportUtil: TimeUtils

    @Inject
    lateinit var mapUtils: MapUtils

    init {
        // Must run before the calls on the last line of init; reportUtil and httpReportRequest are
        // lateinit and throw if they are read before injection.
        ServiceLocator.getInstance().getDeviceRepository().injectHourlyReportViewHolder(this)
        setupSwipeRefresh(binding.root)
        this.vehicleId = vehicleId
        // Default messages, replaced on failure or on an empty result.
        noDataView.setMessages(
            binding.root.context.getString(R.string.no_internet),
            binding.root.context.getString(R.string.hourly_report_display),
            binding.root.context.getString(R.string.connect_internet_to_view)
        )
        showInitialLoading()
        // The first load covers the current day up to now.
        refreshReport(reportUtil.getDayStartMillis(), reportUtil.getNowMillis())
    }

    /**
     * Stores the given time range and requests the hourly report for it.
     */
    fun refreshReport(startTime: Long, endTime: Long) {
        setTimeRange(startTime, endTime)
        // The call's result is not used here; the report is shown when a matching ReportEvent
        // reaches getHourlyReportData.
        httpReportRequest.loadHourlyReport(vehicleId, startTime, endTime)
    }

    /**
     * Stores the time range that is reloaded on swipe to refresh.
     */
    fun setTimeRange(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * Handles the hourly report success and failure events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getHourlyReportData(reportEventBus: ReportEvent) {
        // Only these two message strings are acted on; events with any other message are ignored.
        if (reportEventBus.message == "hourly_report_received") {
            noDataView.hide()
            var recyclerView: RecyclerView =
                binding.partialHourlyReport.hourlyReportRecyclerview
            show(recyclerView)
            // The payload is cast to a nullable list; updateAdapter treats null as an empty list.
            updateAdapter(reportEventBus.`object` as List<HourlyReportRequestResponse>?)
            stopRefreshing()
        } else if (reportEventBus.message == "hourly_report_failed") {
            stopRefreshing()
            // Failure messages replace the defaults and prompt the user to pull to refresh.
            noDataView.setMessages(
                binding.root.context.getString(R.string.some_err_occ),
                binding.root.context.getString(R.string.hourly_report_display),
                binding.root.context.getString(R.string.pull_to_refresh)
            )
            noDataView.show()
            var recyclerView: RecyclerView =
                binding.partialHourlyReport.hourlyReportRecyclerview
            hide(recyclerView)
        }
    }

    /**
     * Reloads the report for the date range selected in the date picker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // Payloads that are not a DateRangePair are ignored; both ends are read as Long millis.
        val dates = datePickerBus.`object` as? DateRangePair<*, *>
        if (dates != null) {
            val startTime = dates.first as Long
            val endTime = dates.second as Long
            // Pairs with the stopRefreshing calls made when the result event arrives.
            startRefreshing()
            refreshReport(startTime, endTime)
        }
    }

    /**
     * Reloads the range stored by the last refreshReport.
     */
    override fun onSwipeRefresh() {
        refreshReport(startTime, endTime)
    }

    fun registerBus() {
        registerEventBus(this)
    }

    fun unregisterBus() {
        unregisterEventBus(this)
    }

    /**
     * This is the function to updateAdapter data  in recycler view.
     *
     * @param hourlyReportRequestResponses List of RequestResponse
     */
    private fun updateAdapter(hourlyReportRequestResponses: List<HourlyReportRequestResponse>?) {
        val list = hourlyReportRequestResponses ?: ArrayList()
        // The adapter and layout manager are created once; later results only replace the items.
        if (adapter == null) {
            adapter = HourlyReportAdapter(mapUtils, list, fragmentManager)
            val layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.partialHourlyReport.hourlyReportRecyclerview.layoutManager = layoutManager
        } else {
            adapter!!.setItems(list)
        }
        // Assigned on every call, including the first, when the adapter was just created.
        binding.partialHourlyReport.hourlyReportRecyclerview.adapter = adapter

        // An empty result shows the no-data view with a blank third message. A non-empty result
        // relies on the caller having already hidden that view.
        if (list.isEmpty()) {
            noDataView.setMessages(
                binding.root.context.getString(R.string.no_data_avl),
                binding.root.context.getString(R.string.hourly_report_display), ""
            )
            noDataView.show()
            var recyclerView: RecyclerView =
                binding.partialHourlyReport.hourlyReportRecyclerview
            hide(recyclerView)
        }
        // Headings are read from the adapter after its items are set.
        binding.partialHourlyReport.distanceUnitHeading.text = adapter?.getHeaderText()
        binding.partialHourlyReport.speedUnitHeading.text = adapter?.getFooterText()
    }
}
