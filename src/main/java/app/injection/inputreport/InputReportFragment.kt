/*
 * Screen that shows the input report for one vehicle. newInstance stores the vehicle id and report
 * type in the arguments, and onCreateView inflates the binding before handing off to the base
 * class's setupUI. setupController reads those arguments to build an InputReportFragmentController
 * and registers it as an observer of the view lifecycle. onViewCreated points the embedded date
 * picker at the input reports tab.
 */
package app.injection.inputreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.InputReportBinding
import reports.vehicle.BaseReportFragment
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.reports.input.InputReportFragmentController

class InputReportFragment : BaseReportFragment() {

    private var inputController: InputReportFragmentController? = null
    lateinit var binding: InputReportBinding

    companion object {
        /**
         * The "vehicle_id" and "type" keys must match the ones read back in setupController.
         */
        fun newInstance(reportType: String?, vehicleId: Long): InputReportFragment {
            val fragment = InputReportFragment()
            val args = Bundle()
            args.putLong("vehicle_id", vehicleId)
            args.putString("type", reportType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is assigned before setupUI runs, because getBindingRootView returns binding.root
        // and reading an unset lateinit throws.
        binding = InputReportBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_input_report)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val datePickerFragment = childFragmentManager.findFragmentById(R.id.date_time_picker)
        if (datePickerFragment is DatePickerFragment) {
            datePickerFragment.setSelectedReport(DatePickerFragment.ReportTab.INPUT_REPORTS)
        }
    }

    override fun setupController(view: View) {
        super.setupController(binding.root)
        // A missing type becomes an empty string.
        val reportType = requireArguments().getString("type") ?: ""
        val layoutInflater = requireActivity().layoutInflater

        // A missing vehicle id reads as 0L, the Bundle default.
        var vehicle = requireArguments().getLong("vehicle_id")

        val inputReportController = InputReportFragmentController(reportType, binding, layoutInflater, vehicle)

        // The controller follows the fragment's view lifecycle through this observer.
        viewLifecycleOwner.lifecycle.addObserver(inputReportController)
        inputController = inputReportController
    }

    override fun getScreenName(): String? {
        return "Detail_Reports_Input_report"
    }

}
