/*
 * Shows the speed report for one vehicle whose id travels in the arguments under "vehicle_id". The
 * id is read when dependencies are injected and again when setupController builds the view holder
 * that loads and draws the report. That holder hears report events only while the fragment is
 * resumed. The time between onStart and onStop is logged as an analytics event.
 */
package app.injection.inputsummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.di2.ServiceLocator
import app.ui.binding.SpeedReportBinding
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import reports.vehicle.BaseReportFragment

class SpeedReportFragment : BaseReportFragment() {
    private var speedReportHolder: SpeedReportViewHolder? = null
    private lateinit var binding: SpeedReportBinding
    companion object {

        /**
         * Use this factory, because onCreateView and setupController read the id with
         * requireArguments, which throws when no arguments were set.
         */
        fun newInstance(vehicleId: Long): SpeedReportFragment {
            val speedReportFragment = SpeedReportFragment()
            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            speedReportFragment.arguments = bundle
            return speedReportFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val repository = ServiceLocator.instance
            .provideDeviceRepository(requireArguments().getLong("vehicle_id"))
        repository.inject(this)
        // Assigned before setupUI because getBindingRootView and onViewCreated read this lateinit
        // property, which throws if it is read before it is set.
        binding = SpeedReportBinding.inflate(layoutInflater)
        return setupUI(inflater, container, R.layout.fragment_speed_report)
    }

    override fun onResume() {
        super.onResume()
        // The holder stays null until setupController runs, so these calls do nothing before then;
        // registering here and unregistering in onPause keeps the two paired.
        speedReportHolder?.registerBus()
    }

    override fun onPause() {
        super.onPause()
        speedReportHolder?.unregisterBus()
    }
    private var openedAt: Long = 0

    override fun onStart() {
        super.onStart()
        openedAt = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        trackViewDuration()
    }

    private fun trackViewDuration() {
        // Duration is now minus openedAt, so a start at 1,000 and a stop at 6,500 logs 5,500 ms.
        // It is sent under the session id current at that moment, before that id is replaced
        // below.
        EventLogger.trackEventWithProps(
            AnalyticsEvents.speedReportEvent(),
            AnalyticsTracker.sessionId,
            AnalyticsEventBuilder().addProperty(AnalyticsEvents.durationKey(), System.currentTimeMillis() - openedAt)
        )
        AnalyticsTracker.sessionId = "Speed Report"
    }


    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(binding.root, savedInstanceState)
        // If there is no date picker child, the tab selection is skipped.
        val fragment = childFragmentManager.findFragmentById(R.id.date_time_picker) as DatePickerFragment?
        if (fragment != null) {
            fragment.setSelectedReport(DatePickerFragment.ReportTab.SPEED_REPORT)
        }
    }

    override fun getScreenName(): String {
        return "Reports_Speed_report"
    }
    override fun setupController(view: View) {
        super.setupController(view)
        speedReportHolder =
            SpeedReportViewHolder(requireArguments().getLong("vehicle_id"), binding, getChildFragmentManager())
    }
}
