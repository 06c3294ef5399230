/*
 * Drives an input report screen for one vehicle. A date-range event triggers a network request,
 * and the reply arrives as a bus event. Its list is grouped off the main thread, reposted on the
 * bus, then shown in an expandable list and a bar chart. The grouped map, its key list and child
 * positions live in inherited fields: populateData fills them and updateChart reads them. The last
 * range is kept so a swipe refresh repeats it, and bus events arrive only between ON_RESUME and
 * ON_PAUSE.
 */
package com.ixlevio.reports.input

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.widget.AbsListView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.chart.ChartBuilder
import app.ui.sheet.filter.DatePickerEvent
import app.di2.ServiceLocator
import app.concurrent.BackgroundExecutor
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import app.callback.DateRangePair
import app.ui.binding.InputReportBinding
import app.view.ReportException as AppException
import app.injection.inputreport.InputReportExpandableAdapter
import app.injection.inputreport.InputReportException
import app.injection.inputreport.InputReportGroupViewHolder
import app.injection.inputreport.InputReportGrouper
import app.injection.inputreport.InputRequestResponseData
import app.reports.request.ReportRequest
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("MemberVisibilityCanBePrivate")
class InputReportFragmentController(
    private val reportType: String,
    val binding: InputReportBinding,
    private val inflater: LayoutInflater,
    private val vehicleId: Long
) : InputReportGroupViewHolder(binding), LifecycleObserver {

    /**
     * Injected in init, together with the next two fields; reading any of the three before
     * injection throws.
     */
    lateinit var inputReportUtil: InputReportGrouper
    lateinit var chartsBuilder: ChartBuilder
    lateinit var httpReportRequest: ReportRequest
    var context: Context = binding.root.context
    /**
     * Last requested range, 0 until requestReport runs; onSwipeRefresh reuses it.
     */
    private var rangeStart: Long = 0
    private var rangeEnd: Long = 0
    /**
     * Created by the first updateChart and reused afterwards.
     */
    private var adapter: InputReportExpandableAdapter? = null


    /**
     * A null or empty list shows the no-data texts and hides the list. Otherwise populateData must
     * run before updateChart, because the adapter and chart read the configMap and keyList it
     * sets.
     */
    fun showReport(inputRequestResponseData: MutableList<InputRequestResponseData>?) {
        if (inputRequestResponseData.isNullOrEmpty()) {
            statusMessenger.showStatus(
                context.getString(R.string.no_data_avl),
                context.getString(R.string.vehicel_report_avl),
                ""
            )
            statusMessenger.hideStatus()
            binding.partialInputReport.inputReportExpandLv.hide()
        } else {
            populateData(inputRequestResponseData)
            updateChart()
            setupGroupClickListener(binding.partialInputReport.inputReportChart)
            hideProgress()
            binding.partialInputReport.inputReportExpandLv.show()
            showListView()
        }
    }

    /**
     * keyList copies configMap's keys in the map's iteration order, and childPositions is replaced
     * by an empty array before being recalculated.
     */
    fun populateData(inputRequestResponseData: MutableList<InputRequestResponseData>) {
        configMap = inputReportUtil.buildGroups(inputRequestResponseData)
        keyList = configMap.keys.toMutableList()
        childPositions = SparseIntArray()
        recalculateChildPositions()
    }

    init {
        // Injection comes first because setup and later requests use the injected fields. The
        // screen then starts on a no-internet status with progress shown.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        setupViews(binding.root)
        statusMessenger.showStatus(
            context.getString(R.string.no_internet),
            context.getString(R.string.vehicle_report_display),
            context.getString(R.string.connect_internet_to_view)
        )
        showProgress()


        binding.partialInputReport.inputReportExpandLv.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // Pull-to-refresh is only enabled while the list is scrolled to its top
                val topRowVerticalPosition =
                    if (view.childCount == 0)
                        0
                    else
                        binding.partialInputReport.inputReportExpandLv.getChildAt(0)?.top
                // With no rows the top counts as 0, so refresh stays on. A first row at top -12
                // turns it off, and a null first child leaves the current state unchanged.
                topRowVerticalPosition?.let {
                    swipeContainer.isEnabled = (it >= 0)
                }
            }

            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            }
        })
    }

    fun requestReport(reportType: String, startTs: Long, endTs: Long) {
        // The range is stored before the request so a swipe refresh can repeat it. An unknown type
        // sends 0; for example, "door_report" sends 5.
        setReportTime(startTs, endTs)
        // Input type id passed along with the report request
        val inputTypeNum = when (reportType) {
            "engine_report" -> 1
            "ac_report" -> 4
            "compressor_report" -> 3
            "door_report" -> 5
            "drum_report" -> 6
            else -> 0
        }
        httpReportRequest.loadInputReport(vehicleId, inputTypeNum, startTs, endTs)
    }

    fun setReportTime(startTs: Long, endTs: Long) {
        rangeStart = startTs
        rangeEnd = endTs
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getInputReport(reportEventBus: AppException) {
        // Only the received and failed messages are handled; a received event whose payload or
        // list is null changes nothing.
        if (reportEventBus.message == "input_report_received") {
            val inputRequestResponse = reportEventBus.`object` as? InputRequestResponse
            inputRequestResponse?.inputRequestResponseDataList?.let { inputRequestResponseDataList ->
                if (inputRequestResponseDataList.isNotEmpty()) {
                    // Grouping runs on a background thread; an empty list instead clears the
                    // adapter and shows the no-data error.
                    BackgroundExecutor {
                        dispatchInputData(inputRequestResponseDataList)
                    }
                } else {
                    adapter?.updateConfigMap(HashMap())
                    showError(
                        context.getString(R.string.no_data_avl),
                        context.getString(R.string.stoppage_reprot_avl),
                        context.getString(R.string.pull_to_refresh)
                    )
                }
            }
        } else if (reportEventBus.message == "input_report_failed") {
            showError(
                context.getString(R.string.some_err_occ),
                context.getString(R.string.movement_report_display),
                context.getString(R.string.pull_to_refresh)
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        (datePickerBus.`object` as? DateRangePair<Long, Long>)?.let {
            val (startTs, endTs) = it
            showProgress()
            requestReport(reportType, startTs, endTs)
        }
    }

    fun dispatchInputData(inputRequestResponseDataList: List<InputRequestResponseData>) {
        // Runs off the main thread, so the result goes back through the bus for the MAIN-mode
        // subscriber to update the views. An empty list posts nothing.
        if (inputRequestResponseDataList.isNotEmpty()) {
            configMap = inputReportUtil.buildGroups(inputRequestResponseDataList)
            val inputExceptionBus = InputReportException("internal_bus", inputRequestResponseDataList)

            EventBus.getDefault().post(inputExceptionBus)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(inputEventBus: InputReportException) {
        if (inputEventBus.message == "internal_bus") {
            // The payload is the list posted by dispatchInputData.
            showReport(inputEventBus.`object` as MutableList<InputRequestResponseData>?)
        }
    }

    fun updateChart() {

        // The adapter is built and attached once; later calls only hand it the new configMap. The
        // chart is then redrawn from configMap and keyList.
        if (adapter != null) {
            adapter?.updateConfigMap(configMap)
        } else {
            adapter = InputReportExpandableAdapter(context, inflater, configMap, reportType)
            binding.partialInputReport.inputReportExpandLv.setAdapter(adapter)

        }
        chartsBuilder.drawInputReportBarChart(context, binding.partialInputReport.inputReportChart, configMap, keyList, this)
    }

    fun showListView() {
        statusMessenger.clearStatus()
        binding.partialInputReport.inputReportExpandLv.show()
    }

    /**
     * Shows the given texts, then hides the list and the progress indicator.
     */
    fun showError(info: String, vehicle_input_status: String, connect_network: String) {
        statusMessenger.showStatus(info, vehicle_input_status, connect_network)
        statusMessenger.hideStatus()
        binding.partialInputReport.inputReportExpandLv.hide()
        hideProgress()
    }

    override fun onSwipeRefresh() {
        // Before any request the stored range is 0 to 0.
        requestReport(reportType, rangeStart, rangeEnd)
    }

    /**
     * Events posted while paused are not delivered to this controller.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerBus() = registerEventBus(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterBus() = unregisterEventBus(this)
}
