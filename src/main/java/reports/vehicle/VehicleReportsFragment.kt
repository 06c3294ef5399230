/*
 * Hosts the vehicle reports screen and hands the work to a ReportFragmentController.
 * setupController builds the controller from the binding, the vehicle id in the arguments and the
 * child fragment manager. setupComponent clears the device repository and provides it again for
 * that id before injecting, and onDestroyView clears it again. This ties the repository to this
 * fragment's view. Running outside VehicleDetailActivity sets the source screen label, and also
 * makes the controller select the vehicle at setup and refresh its pager on each resume. onResult
 * re-selects a vehicle unless told to skip the fetch.
 */
package reports.vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.core.search.inject.InAppNotifState
import app.di.members.PermissionsManager
import app.di2.ServiceLocator
import app.ui.binding.ReportBinding
import com.ixlevio.R
import com.ixlevio.reports.controller.ReportFragmentController
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import ui.base.EventAwareFragment

class VehicleReportsFragment : EventAwareFragment() {

    private var reportController : ReportFragmentController? = null
    /**
     * False until setupController runs; onResume reads it.
     */
    private var isStandalone : Boolean = false

    lateinit var binding: ReportBinding

    companion object {
        fun newInstance(id: Long): VehicleReportsFragment {
            return VehicleReportsFragment().apply {
                arguments = Bundle().apply { putLong("vehicle_id", id) }
            }
        }

        /**
         * this method will return if a vehicle module permission is enabled for the user or not
         */
        internal fun hasVehiclePermission(): Boolean {
            // A null permissions object or a null flag both count as false because of the == true
            // comparison.
            return PermissionsManager.getManager()
                .navigationTabsPermissions
                ?.vehicles == true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        binding = ReportBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_report)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (InAppNotifState.isEligibleForScreen(5))
            showInAppNotif(R.id.inAppNotifContainer, "Reports")
        else dismissInAppIfFinished()
    }

    override fun setupComponent() {
        with(ServiceLocator.getInstance()) {
            // Clearing first means the repository is provided again for this fragment's id instead
            // of being left as it was.
            clearDeviceRepository()
            provideDeviceRepository(requireArguments().getLong("vehicle_id"))
                    .injectVehicleReports(this@VehicleReportsFragment)
        }
    }

    override fun setupController(view: View) {
        super.setupController(view)
        // Injection runs here, after the base setup and before the controller is built.
        setupComponent()
        // Anything other than VehicleDetailActivity counts as standalone; this sets the label to
        // "Reports" instead of "Reports Tab".
        isStandalone = (requireActivity() !is VehicleDetailActivity)
        reportController = ReportFragmentController(
            binding = binding,
            selectedVehicleId = requireArguments().getLong("vehicle_id"),
            srcScreen = if (isStandalone) "Reports" else "Reports Tab",
            fragmentManager = childFragmentManager
        )
        // The controller follows this fragment's view lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(reportController!!)

        reportController?.let {
            // Only the standalone screen selects the vehicle as soon as setup finishes.
            if (isStandalone) {
                it.selectVehicle(
                    vehicleId = requireArguments().getLong("vehicle_id")
                )
            }
        }
    }

    override fun onResult(vehicleId: Long, skipVehicleFetch: Boolean) {
        // When skipVehicleFetch is true, the controller's current selection is left as it is.
        if (!skipVehicleFetch) {
            reportController?.apply {
                selectVehicle(vehicleId)
            }
        }
    }

    override fun getScreenName() = "Vehicle_Reports"

    override fun getQuery() = "Reports"

    override fun initSearch(searchView: SearchView) = Unit
    override fun onMenuItemActionCollapse() = Unit
    override fun onMenuItemActionExpand() = Unit

    override fun getBindingRootView(): View = binding.root
    fun getControllerTitle(): String? = reportController?.readTabName()
    override fun onPrepareOptionsMenu(menu: Menu) {
        // A vehicle id of 0 hides the search action.
        if (requireArguments().getLong("vehicle_id") == 0L) {
            menu.findItem(R.id.action_search)?.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the standalone screen refreshes the pager on resume.
        if(isStandalone) { reportController?.refreshReportPager() }
    }

    override fun onDestroyView() {
        // Clears the repository set up in setupComponent and drops the controller reference before
        // the view is torn down.
        ServiceLocator.getInstance().clearDeviceRepository()
        reportController = null
        super.onDestroyView()
    }
}
