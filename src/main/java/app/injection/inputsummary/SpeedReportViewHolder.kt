/*
 * Loads a vehicle's speed distribution for a time range and shows it as a bar chart and a list. A
 * load starts at construction for today's range, on each date-range event from the picker and on
 * swipe-to-refresh. The result comes back as an event on the default EventBus, which
 * getSpeedReport handles once the fragment has registered this holder. On success the first report
 * fills speedBuckets, the chart is rebuilt from them and the list adapter is updated. On failure
 * the content is hidden behind an error view.
 */
package app.injection.inputsummary

import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.DateRangePair
import app.clock.TimeUtils
import app.ui.sheet.filter.DatePickerEvent
import app.core.chart.ChartBuilder
import app.di2.ServiceLocator
import app.reports.request.ReportRequest
import app.ui.binding.SpeedReportBinding
import app.ui.view.hide
import app.ui.view.show
import app.view.ReportException as AppException
import com.ixlevio.R
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.reports.speed.SpeedReportRequestResponse
import androidx.fragment.app.FragmentManager
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SpeedReportViewHolder(
    private val vehicleId: Long,
    private val binding: SpeedReportBinding,
    private val fragmentManager: FragmentManager
) : SwipeRefreshBaseViewHolder(binding.root), OnChartValueSelectedListener {

    /**
     * Maps each bucket label to its value in first-insertion order, which fixes the bar order in
     * buildChart. The map is never cleared, so a bucket that a later report leaves null keeps its
     * earlier value.
     */
    private val speedBuckets = linkedMapOf<String, Float>()
    lateinit var reportUtil: TimeUtils
    lateinit var httpReportRequest: ReportRequest
    lateinit var chartBuilder: ChartBuilder

    /**
     * The last requested range in milliseconds, which onSwipeRefresh reuses.
     */
    var startTs = 0L
    var endTs = 0L

    var adapter: SpeedReportAdapter? = null
    var layoutManager: LinearLayoutManager? = null

    init {
        // Injection comes first because reportUtil and httpReportRequest are lateinit and the
        // reload call below reads them.
        ServiceLocator.instance.getDeviceRepository().inject(this)
        setupSwipeRefresh(binding.root)
        errorView.setMessages(
            binding.root.context.getString(R.string.no_internet),
            binding.root.context.getString(R.string.speed_dis_report),
            binding.root.context.getString(R.string.connect_internet_to_view)
        )
        startRefreshing()
        reload(reportUtil.getDayStartMillis(), reportUtil.getCurrentMillis())
    }

    fun updateBuckets(speedReports: List<SpeedReportRequestResponse>?) {
        speedReports?.let {
            // Only the first report is used; dispatchReport calls this only with a non-empty list.
            val speedReport = speedReports[0]
            speedReport?.let {
                val (label1, label2, label3, label4, label5) = speedReport
                // Each range label from reportUtil is matched to one of five fixed keys, and the
                // report's first to fifth component supplies that key's value. Labels outside
                // these five are skipped, and a null value leaves the bucket untouched.
                for (str in reportUtil.getRangeLabels()) {
                    when (str) {
                        "0-30" -> label1?.value?.let {
                            speedBuckets["0-30"] = it.toDouble().toFloat()
                        }
                        "30-50" -> label2?.value?.let {
                            speedBuckets["30-50"] = it.toDouble().toFloat()
                        }
                        "50-70" -> label3?.value?.let {
                            speedBuckets["50-70"] = it.toDouble().toFloat()
                        }
                        "70-100" -> label4?.value?.let {
                            speedBuckets["70-100"] = it.toDouble().toFloat()
                        }
                        ">100" -> label5?.value?.let {
                            speedBuckets[">100"] = it.toDouble().toFloat()
                        }
                    }
                }
            }
        }
    }


    private fun setupAdapter(speedReports: List<SpeedReportRequestResponse>) {
        val speedReport = speedReports[0]
        // The adapter and layout manager are created once; later reports only swap the report held
        // by the adapter.
        if (adapter == null) {
            adapter = SpeedReportAdapter(binding.root.context, speedReport)
            layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.partialSpeedReport.speedList.layoutManager = layoutManager
        }else {
            adapter?.speedReport = speedReport
        }

        binding.partialSpeedReport.speedList.adapter = adapter
        binding.partialSpeedReport.titleView.text = adapter?.getDistanceInUnit()
        binding.partialSpeedReport.subtitleView.text = adapter?.getSpeedInUnit()
    }

    fun reload(start: Long, end: Long) {
        // The range is stored before the request so that a swipe refresh repeats it. The outcome
        // arrives later through getSpeedReport, not as a return value.
        setRange(start, end)
        httpReportRequest.loadSpeedReport(vehicleId, start, end)
    }

    fun buildChart() {
        val barEntries = ArrayList<BarEntry>()
        val labelEntries = ArrayList<String>()
        var index = 0
        // Bars are indexed by key position, so {"0-30"=4.0, "30-50"=2.5} gives entries (0, 4.0)
        // and (1, 2.5) with labels "0-30" and "30-50"; with no keys the chart is cleared instead.
        speedBuckets.keys.forEach {
            speedBuckets[it]?.let { total: Float ->
                barEntries.add(BarEntry(index.toFloat(), total))
            }
            labelEntries.add(it)
            index++
        }
        if (labelEntries.size == 0) {
            binding.partialSpeedReport.speedChart.clear()
        } else {
            chartBuilder.setupSpeedBarChart(binding.root.context, binding.partialSpeedReport.speedChart,
                barEntries, labelEntries, this)
        }
    }

    fun setRange(start: Long, end: Long) {
        startTs = start
        endTs = end
    }

    override fun onNothingSelected() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: DatePickerEvent) {
        (datePickerBus.getObject() as? DateRangePair<*, *>)?.let {
            startRefreshing()
            reload(it.first as Long, it.second as Long)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpeedReport(reportEventBus: AppException) {
        // Events for other reports on the same bus carry different messages and fall through this
        // when without effect.
        when (reportEventBus.getMessage()) {
            "speed_report_received" -> {
                stopRefreshing()
                errorView.dismiss()
                binding.partialSpeedReport.parentLayout.show()
                dispatchReport(reportEventBus)
            }
            "speed_report_failed" -> {
                stopRefreshing()
                binding.partialSpeedReport.parentLayout.hide()
                errorView.setMessages(
                    binding.root.context.getString(R.string.some_err_occ),
                    binding.root.context.getString(R.string.speed_dis_report),
                    binding.root.context.getString(R.string.connect_internet_to_view)
                )
                errorView.display()
            }
        }
    }

    override fun onSwipeRefresh() {
        reload(startTs, endTs)
    }

    fun registerBus() {
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    fun unregisterBus() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }

    fun dispatchReport(reportEventBus: AppException) {
        reportEventBus.getObject()?.let {
            // The cast checks only that the object is a List, not its element type. A null body or
            // an empty list leaves the chart and the list as they were.
            val list = it as? List<SpeedReportRequestResponse>
            list?.takeIf { reports -> reports.isNotEmpty() }?.let {
                // updateBuckets must run before buildChart, which reads the map that it fills.
                updateBuckets(it)
                buildChart()
                setupAdapter(it)
            }
        }
    }

    override fun onValueSelected(e: Entry, h: com.github.mikephil.charting.highlight.Highlight) {

    }
}
