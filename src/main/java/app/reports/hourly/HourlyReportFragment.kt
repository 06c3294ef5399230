/*
 * Shows the hourly report for one vehicle. The factory stores the vehicle id in the arguments.
 * onCreateView uses that id to get a device repository from ServiceLocator, which injects this
 * fragment. setupController passes the binding, the child fragment manager and the same id to
 * HourlyReportViewHolder, which loads and shows the data. The holder receives bus events only
 * between onResume and onPause. onStart records a start time, and onStop logs the time spent since
 * then.
 */
package app.reports.hourly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.di2.ServiceLocator
import reports.vehicle.BaseReportFragment
import app.ui.binding.HourlyReportBinding2 as HourlyReportBinding
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment

class HourlyReportFragment : BaseReportFragment() {
    lateinit var binding: HourlyReportBinding
    /**
     * Wall-clock millis set in each onStart and read in trackScreenDuration; it stays 0 until the
     * first onStart.
     */
    private var startTime: Long = 0

    /*
       ViewHolder
    * */
    private var viewHolder: HourlyReportViewHolder? = null

    companion object Factory {
        fun newInstance(vehicleId: Long): HourlyReportFragment =
            HourlyReportFragment().apply {
                arguments = Bundle().apply { putLong("vehicle_id", vehicleId) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs before the binding is inflated and the UI is built.
        ServiceLocator.getInstance()
            .provideDeviceRepository(requireArguments().getLong("vehicle_id"))
            .injectHourlyReport(this)
        binding = HourlyReportBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_hourly_report)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base receives binding.root, not the view passed in.
        super.onViewCreated(binding.root, savedInstanceState)
        (childFragmentManager.findFragmentById(R.id.date_time_picker) as DatePickerFragment?)?.apply {
            setSelectedReport(DatePickerFragment.ReportTab.HOURLY_REPORTS)
        }
    }

    override fun getScreenName() = "Reports_Hourly_report"

    override fun setupController(view: View) {
        super.setupController(binding.root)
        viewHolder = HourlyReportViewHolder(
            binding,
            childFragmentManager,
            requireArguments().getLong("vehicle_id")
        )
    }

    override fun getBindingRootView(): View = binding.root

    override fun onDestroy() {
        // Drops the holder so it isn't kept past destruction; the bus calls below use ?. and do
        // nothing once it is null.
        viewHolder = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        viewHolder?.unregisterBus()
    }

    override fun onResume() {
        super.onResume()
        viewHolder?.registerBus()
    }

    override fun onStop() {
        super.onStop()
        trackScreenDuration()
    }

    /**
     * Time spent is now minus startTime; for example, a start at 10000 and a stop at 70000 log
     * 60000 ms. The logged value is the session id from before the reset on the last line.
     */
    private fun trackScreenDuration() {
        EventLogger.trackEventWithProps(
            AnalyticsEvents.hourlyReportTimeEvent,
            value = AnalyticsTracker.getSessionId(),
            properties = AnalyticsEventBuilder().put(
                AnalyticsEvents.timeSpentKey,
                System.currentTimeMillis() - startTime
            )
        )
        AnalyticsTracker.setSessionId("Hourly Report")
    }
}
