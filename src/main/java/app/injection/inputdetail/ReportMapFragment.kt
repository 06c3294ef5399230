/*
 * Shows the stoppage report screen for one vehicle. The vehicle id goes into the arguments bundle
 * under "vehicle_id" in newInstance, and both onCreateView and setupController read it back from
 * there. onCreateView injects dependencies for that id and inflates the binding. setupController
 * wraps the binding in a ReportSearchFragment, which loads and lists the reports. This host then
 * turns that object's event-bus subscription on in onResume and off in onPause, and measures the
 * time from onStart to onStop for an analytics event.
 */
package app.injection.inputdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.di2.ServiceLocator
import app.ui.binding.StoppageReportBinding
import reports.vehicle.BaseReportFragment
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment

class ReportMapFragment : BaseReportFragment() {

    lateinit var binding: StoppageReportBinding
    private var startTime: Long = 0
    private var presenter: ReportSearchFragment? = null

    override fun getScreenName(): String {
        return "Reports_Stoppage_report"
    }

    companion object FACTORY {
        fun newInstance(vehicleId: Long) = ReportMapFragment().apply {
            arguments = Bundle().apply {
                putLong("vehicle_id", vehicleId)
            }
        }
    }

    /**
     * Logs the time since onStart under the current session id and only then replaces the session
     * id. For example, starting at 10,000 ms and stopping at 25,000 ms sends 15,000.
     */
    private fun sendScreenAnalytics() {
        EventLogger.trackEventWithProps(
            AnalyticsEvents.stoppageReportEvent(), AnalyticsTracker.getSessionId(), AnalyticsEventBuilder()
                .addProperty(AnalyticsEvents.timeSpentKey(), System.currentTimeMillis() - startTime)
        )
        AnalyticsTracker.setSessionId("Stoppage Report")
    }

    override fun getBindingRootView(): View {
        return this@ReportMapFragment.binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val deviceId = requireArguments().getLong("vehicle_id")
        ServiceLocator.getInstance().provideDeviceRepository(deviceId).inject(this)
        binding = StoppageReportBinding.inflate(layoutInflater)
        return setupUI(inflater,container, R.layout.fragment_stoppage_report)
    }

    override fun onPause() {
        super.onPause()
        presenter?.unregisterBus()
    }


    override fun onResume() {
        super.onResume()
        presenter?.registerBus()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        sendScreenAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(binding.root, savedInstanceState)
        // The picker is looked up as a child fragment with a nullable cast. If no picker is
        // present, marking the stoppage tab is simply skipped.
        val datePickerFragment =
            childFragmentManager.findFragmentById(R.id.date_time_picker) as DatePickerFragment?
        datePickerFragment?.setSelectedReport(DatePickerFragment.ReportTab.STOPPAGE_REPORTS)
    }

    override fun setupController(view: View) {
        super.setupController(binding.root)
        // presenter stays null until this runs, which is why onResume and onPause call it
        // null-safely.
        presenter = ReportSearchFragment(
            binding,
            childFragmentManager,
            requireArguments().getLong("vehicle_id")
        )
    }
}
