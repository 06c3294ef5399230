/*
 * Drives an asset report screen for one vehicle: construction injects dependencies, shows a
 * loading state and requests the report from the day's start up to now. Requests go out through
 * the report request object, and results come back as EventBus events on the main thread. A
 * received response fills the list and the line chart, and a failure shows an error state. Date
 * picker events and swipe-to-refresh send the request again, and a refresh reuses the last stored
 * range. No event arrives until the owner calls registerBus.
 */
package app.report.asset

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ixlevio.R
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.reports.asset.model.AssetInputResponse
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core.chart.ChartBuilder
import app.concurrent.BackgroundExecutor
import app.ui.sheet.filter.DatePickerEvent
import app.di2.ServiceLocator
import app.callback.DateRangePair
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import app.ui.binding.AssetReportBinding
import app.view.ReportException as AppException
import app.report.asset.adapter.AssetReportAdapter
import app.asset.input.AssetInputResponseData
import app.asset.filter.AssetInputFilter
import app.reports.request.ReportRequest
import app.clock.TimeUtils

class AssetReportHolder(
    val reportType: String?, val binding: AssetReportBinding, private val fragmentManager: FragmentManager, private val vehicleId: Long?
) : SwipeRefreshBaseViewHolder(binding.root), OnChartValueSelectedListener {
    private lateinit var adapter: AssetReportAdapter
    @Inject
    lateinit var mContext: Context
    @Inject
    lateinit var httpReportRequest: ReportRequest
    @Inject
    lateinit var reportUtil: TimeUtils
    @Inject
    lateinit var assetReportUtil: AssetInputFilter
    @Inject
    lateinit var chartBuilder: ChartBuilder
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    private var reportKind: Int = 0
    private var labelCount: Int = 0

    init {
        // Injection must run first, because every lateinit field used below would throw
        // UninitializedPropertyAccessException if it were read before being set.
        ServiceLocator.getInstance().getDeviceRepository().inject(this)
        initSwipeRefresh(binding.root)
        stateView.setMessages(
            mContext.getString(R.string.hrs),
            mContext.getString(R.string.vehicle_report_display),
            mContext.getString(R.string.connect_internet_to_view)
        )
        startRefreshing()
        // This must run before requestReport, because reportKind is sent with the request.
        setupReportKind()
        setupLabelCount()
        // The first range runs from the start of the current day to now, and it becomes the range
        // that later refreshes repeat.
        requestReport(reportUtil.getDayStartMillis(), reportUtil.getCurrentMillis())
    }

    /**
     * Refresh repeats whatever range setTimeRange last stored; both values stay 0 if no request
     * was ever sent.
     */
    override fun onRefresh() {
        requestReport(startTime, endTime)
    }

    /**
     * Points are grouped by time, and the map keys become the x labels; the holder is passed as
     * the selection listener so that tapping a point reaches onValueSelected.
     */
    private fun updateChart(assetInputResponseDataList: List<AssetInputResponseData>) {
        val dataMap = assetReportUtil.groupByTime(reportType, assetInputResponseDataList)
        chartBuilder.prepareAssetLineChart(
            mContext,
            reportType,
            binding.partialAssetReport.assetChart,
            dataMap,
            ArrayList(dataMap.keys),
            this
        )
    }

    private fun setupLabelCount() {
        labelCount = if (reportType == "fuel_report") {
            4
        } else if (reportType == "temperature_report") {
            6
        } else 0
    }

    private fun setupReportKind() {
        // temperature_report maps to 2, and every other type, including fuel_report and null, maps
        // to 0.
        reportKind = if (reportType == "temperature_report") {
            2
        } else if (reportType == "fuel_report") {
            0
        } else 0
    }

    /**
     * An empty list shows the no-data state and hides the recycler, while a non-empty list fills
     * it; both paths end the refresh indicator.
     */
    private fun showReportData(assetInputResponseDataList: List<AssetInputResponseData>) {
        if (assetInputResponseDataList.isEmpty()) {
            stateView.setMessages(mContext.getString(R.string.no_data_avl), mContext.getString(R.string.stoppage_report_displ), "")
            stateView.display()
            hide(binding.partialAssetReport.assetReportRecycler)
        } else {
            // The adapter and layout manager are created on the first non-empty response only, and
            // later responses just replace the items.
            if (::adapter.isInitialized) adapter.setItems(assetInputResponseDataList)
            else {
                adapter = AssetReportAdapter(assetInputResponseDataList, reportType)
                binding.partialAssetReport.assetReportRecycler.layoutManager =
                        LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            }
            binding.partialAssetReport.assetReportRecycler.adapter = adapter
            stateView.dismiss()
            show(binding.partialAssetReport.assetReportRecycler)
        }
        stopRefreshing()
    }

    /**
     * Nothing is sent when vehicleId is null; the range is stored before the call so that
     * onRefresh repeats it.
     */
    private fun requestReport(startTime: Long, endTime: Long) {
        vehicleId?.let {
            setTimeRange(startTime, endTime)
            httpReportRequest.loadAssetReport(it, reportKind, startTime, endTime)
        }
    }

    /**
     * A null response or a null list is ignored, and an empty list still reaches showReportData;
     * the chart work goes to BackgroundExecutor while the list is filled directly.
     */
    private fun handleResponse(response: AssetInputResponse?) {
        response?.assetInputResponseDataList?.let {
            BackgroundExecutor({
                updateChart(it)
            }, true)
            showReportData(it)
        }
    }

    private fun setTimeRange(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * The entry's x value, truncated to an Int, is used as the list position, so x = 3.7 scrolls
     * to row 3.
     */
    override fun onValueSelected(entry: Entry, highlight: Highlight) {
        binding.partialAssetReport.assetReportRecycler.scrollToPosition(entry.x.toInt())
    }

    override fun onNothingSelected() {}

    /**
     * Delivered on the main thread, which the view updates here need; messages other than the two
     * handled strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMovementReport(reportEventBus: AppException) {
        when (reportEventBus.message) {
            "asset_report_received" -> {
                stopRefreshing()
                stateView.dismiss()
                show(binding.partialAssetReport.parentLayout)
                // The payload is cast to a nullable type, so a null object reaches handleResponse
                // and is dropped there.
                handleResponse(reportEventBus.`object` as AssetInputResponse?)
            }
            "asset_report_failed" -> {
                stopRefreshing()
                hide(binding.partialAssetReport.parentLayout)
                stateView.setMessages(
                    mContext.getString(R.string.some_err_occ),
                    mContext.getString(R.string.vehicle_report_display),
                    mContext.getString(R.string.connect_internet_to_view)
                )
                stateView.display()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        // A payload that is not a DateRangePair is ignored, but a pair whose parts are not Long
        // throws ClassCastException on the casts below.
        val dateRangePair = datePickerBus.`object` as? DateRangePair<*, *> ?: return
        dateRangePair.let {
            val startTs = it.first as Long
            val endTs = it.second as Long
            startRefreshing()
            requestReport(startTs, endTs)
        }
    }

    /**
     * The fragment calls this in onResume and unregisterBus in onPause, so events arrive only
     * while it is resumed.
     */
    fun registerBus() {
        registerEventBus(this)
    }

    fun unregisterBus() {
        unregisterEventBus(this)
    }
}
