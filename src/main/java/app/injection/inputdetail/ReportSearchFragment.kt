/*
 * Drives the stoppage report list inside the screen's binding. It fetches one vehicle's reports
 * for a time range and shows the list, a no-data message or an error message. The constructor
 * injects its fields, presets the offline message, shows the loader and asks for today's data at
 * once. Report results and date-picker choices arrive as event-bus events, which reach this object
 * only while registerBus is in effect; the host turns that on in onResume and off in onPause. The
 * last requested range is kept so that pull-to-refresh repeats it.
 */
package app.injection.inputdetail

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.DateRangePair
import app.di2.ServiceLocator
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import com.ixlevio.common.util.MapUtils
import app.ui.sheet.filter.DatePickerEvent
import app.ui.binding.StoppageReportBinding
import app.view.ReportException as AppException
import app.reports.request.ReportRequest
import app.clock.TimeUtils
import com.ixlevio.R
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.reports.stoppage.StoppageReportRequestResponse
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportSearchFragment(
    private val binding: StoppageReportBinding,
    private val fragmentManager: FragmentManager,
    private val vehicleId: Long
) : SwipeRefreshBaseViewHolder(binding.root) {
    @Inject
    lateinit var reportUtil: TimeUtils
    private var stoppageAdapter: StoppageReportAdapter? = null
    @Inject
    lateinit var httpReportRequest: ReportRequest
    @Inject
    lateinit var eventSource: MapUtils
    private var startTime: Long = 0
    private var endTime: Long = 0

    init {
        // Injection has to come first. reportUtil and httpReportRequest are lateinit and are read
        // a few lines below, so moving this later would throw on first access.
        ServiceLocator.getInstance().getDeviceRepository().inject(this)
        super.initViews(binding.root)
        messageView.setMessage(
            binding.root.context.getString(R.string.no_internet), binding.root.context.getString(
                R.string.stoppage_report
            ),
            binding.root.context.getString(R.string.connect_internet_to_view)
        )

        this.showLoader()
        loadReport(reportUtil.getTodayStartMillis(), reportUtil.getUptimeMillis())
    }

    fun setRange(start: Long, end: Long) {
        startTime = start
        endTime = end
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpeedReport(reportEventBus: AppException) {
        // Events are told apart only by their message string, and any other message is ignored.
        // The payload cast is unchecked, so a list with the wrong element type would fail only
        // when its items are read.
        if (reportEventBus.message.equals("stoppage_report_received")) {
            @Suppress("UNCHECKED_CAST")
            showReports(reportEventBus.`object` as List<StoppageReportRequestResponse>?)
        } else if (reportEventBus.message.equals("stoppage_report_failed")) {
            stopRefreshing()
            messageView.setMessage(
                binding.root.context.getString(R.string.some_err_occ),
                binding.root.context.getString(R.string.stoppage_report_displ),
                binding.root.context.getString(R.string.pull_to_refresh)
            )
            messageView.show()
            binding.partialStoppageReport.stoppageReportRecycler.hide()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedStoppageReport(datePickerBus: DatePickerEvent) {
        @Suppress("UNCHECKED_CAST")
        val range = datePickerBus.`object` as? DateRangePair<Long, Long>
        if (range != null) {
            val startTs = range.first
            val endTs = range.second
            startRefreshing()
            loadReport(startTs, endTs)
        }
    }

    override fun refreshData() {
        this.loadReport(this.startTime, this.endTime)
    }

    fun registerBus() {
        registerEventBus(this)
    }

    fun unregisterBus() {
        unregisterEventBus(this)
    }

    fun showReports(stoppageReport: List<StoppageReportRequestResponse>?) {
        // The first non-null list creates the adapter and the layout manager. Every later call
        // goes to setItems, including one with null. A null list that arrives before any adapter
        // exists leaves the adapter null.
        if (stoppageAdapter == null && stoppageReport != null) {
            stoppageAdapter = StoppageReportAdapter(stoppageReport, fragmentManager)
            val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            binding.partialStoppageReport.stoppageReportRecycler.layoutManager = layoutManager
        } else {
            stoppageAdapter?.setItems(stoppageReport)
        }
        binding.partialStoppageReport.apply {
            stoppageReportRecycler.adapter = stoppageAdapter
        }

        // Only an empty list shows the no-data message. A null list takes the else branch and
        // shows the recycler. The refresh indicator is stopped in every case.
        if (stoppageReport?.isEmpty() == true) {
            messageView.setMessage(
                binding.root.context.getString(R.string.no_data_avl),
                binding.root.context.getString(R.string.stoppage_report_displ),
                ""
            )
            messageView.show()
            binding.partialStoppageReport.stoppageReportRecycler.hide()
        } else {
            messageView.hide()
            binding.partialStoppageReport.stoppageReportRecycler.show()
        }
        stopRefreshing()
    }

    fun loadReport(start: Long, end: Long) {
        // Storing the range here is what lets refreshData repeat the latest request, whether it
        // came from init or from the date picker. The results come back through getSpeedReport.
        setRange(start, end)
        httpReportRequest.loadStoppageReport(vehicleId, start, end)
    }
}
