/*
 * Hosts a searchable vehicle list with a tab bar of filters. onActivityCreated builds the bar over
 * the ll_filters layout and then the controller, which gets callbacks for the renewal dialog,
 * refreshing and marking a pending refresh. The presenter that fills the bar is built only after
 * the filter items load on the IO dispatcher. Search-menu expand and collapse open and close
 * search in the controller. Selections that arrive in onPageRemoved set an analytics label and
 * notify the controller.
 */
package com.app.landing.vehicle.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import app.common.ErrorReporter
import com.app.core.analytics.AnalyticsLabels
import app.analytics3.AnalyticsTracker2
import app.analytics3.EventLogger
import app.ui.sheet.CustomTabsBar
import app.di.members.PermissionsManager
import app.listeners.PositionListener
import app.core.search.menu.SearchMenuHandler
import app.vehicle.manager.VehicleUiProvider
import app.vehicle.list.ui.VehicleListFragment as VehicleListController
import app.vehicle.list.ui.VehicleStatePresenter
import app.renewal.dialog.RenewalDialogFragment
import com.ixlevio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class VehicleListFragment : SearchMenuHandler(), PositionListener {

    /**
     * Stays null until onActivityCreated, and the presenter captures it when it is built.
     */
    var filterBar: CustomTabsBar? = null
    private var searchView: SearchView? = null
    /**
     * Per instance, so each new fragment instance again skips logging its first selection.
     */
    private var hasReportedFilter: Boolean = false
    /**
     * Null before initUiControllers, so every earlier call through ?. is dropped.
     */
    private var controller: VehicleListController? = null
    /**
     * Set only through setPendingRefresh, which the controller holds as a callback.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Built only after the filter items load, so it can be null after the view exists;
     * applyVehicleFilter and refreshVehicles do nothing until then.
     */
    private var vehicleAdapter: VehicleStatePresenter? = null

    /**
     * Needs the view (requireView) and must follow initFilterBar, because the presenter takes
     * filterBar when it is constructed.
     */
    private fun initUiControllers() {
        // searchView is whatever initSearch stored earlier and may be null; initSearch attaches
        // one that arrives later.
        controller = VehicleListController(
            requireView(),
            searchView,
            { showRenewalDialog() },
            { refreshVehicles() },
            { setPendingRefresh() },
            childFragmentManager

        )
        lifecycleScope.launchWhenStarted {
            // await resumes on lifecycleScope's main dispatcher, so the presenter is created on
            // the main thread.
            val deferredFiltersList = async(Dispatchers.IO) {
                VehicleUiProvider.getFilterUiItems(requireContext())
            }
            // A failure while loading the items or building the presenter is caught here and sent
            // to ErrorReporter.
            try {
                if (isAdded) {
                    vehicleAdapter = VehicleStatePresenter(this@VehicleListFragment, filterBar, deferredFiltersList.await(), layoutInflater)
                }
            } catch (e: Exception) {
                ErrorReporter.logException(e)
            }
        }
    }

    private fun initFilterBar() {
        filterBar = CustomTabsBar(context, requireView().findViewById<LinearLayout>(R.id.ll_filters))
    }

    /**
     * Called through the controller's refresh callback. It reloads the items and updates the
     * existing presenter's headers, and unlike the first load it has no catch.
     */
    private fun refreshVehicles() {
        lifecycleScope.launchWhenStarted {
            val deferredFiltersList = async(Dispatchers.IO) {
                VehicleUiProvider.getFilterUiItems(requireContext())
            }
            vehicleAdapter?.refreshHeaders(deferredFiltersList.await())
        }
    }

    /**
     * The Byte is passed to the presenter as a tab id.
     */
    fun applyVehicleFilter(filter: Byte) {
        vehicleAdapter?.selectTab(filter)
    }

    private fun showRenewalDialog() {
        RenewalDialogFragment.newInstance(null).show(childFragmentManager, "RENEWAL_DIALOG")
    }

    private fun setPendingRefresh() {
        pendingRefresh = true
    }

    /**
     * Stores the view so a controller built later receives it, and attaches it to a controller
     * that already exists.
     */
    override fun initSearch(searchView: SearchView) {
        this.searchView = searchView
        controller?.attachSearchView(searchView)
    }

    override fun getScreenName(): String = "Vehicles_All_Vehicles"

    /**
     * The filter bar is created first because initUiControllers hands it to the presenter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initFilterBar()
        initUiControllers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreate(savedInstanceState)
        // Without this, the search item's menu callbacks would not reach this fragment.
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_vehicle_list)
    }

    /**
     * Both objects are released but kept referenced; the next onActivityCreated replaces them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        controller?.onDestroy()
        vehicleAdapter?.release()
    }

    override fun onMenuItemActionCollapse() {
        super.onMenuItemActionCollapse()
        if (isSafe()) {
            controller?.closeSearch()
        }
    }

    override fun onMenuItemActionExpand() {
        super.onMenuItemActionExpand()
        if (isSafe()) {
            controller?.openSearch()
        }
    }

    /**
     * Each time the search item is picked, its view is set to full width and kept expanded, with a
     * custom close icon and the magnifier hidden. Every item, search or not, is reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val searchView = item.actionView as SearchView
            searchView.maxWidth = Integer.MAX_VALUE
            val searchCancelIcon = searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
            searchCancelIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_search_close_black))
            searchView.setIconifiedByDefault(false)
            searchView.findViewById<ImageView>(R.id.search_mag_icon).setImageDrawable(null)
            EventLogger.logSearch("Vehicles")
        }
        return true
    }

    override fun onPageChanged(position: Int) {}

    /**
     * position is read as a filter id: ids 3, 4, 5, 10, 11 and 12 each set their own label and
     * tracker event. Any other id, for example 7, gets filterOther and sendEventWithId(7) with no
     * tracker event.
     */
    override fun onPageRemoved(position: Int) {
        // Each filter id sets its analytics label and updates the controller
        when (position) {
            3 -> {
                filterLabel = AnalyticsLabels.filterAll
                AnalyticsTracker2.track("Frag_Veh_Filter_All")
                controller?.sendFirstEvent()
            }
            4 -> {
                filterLabel = AnalyticsLabels.filterRunning
                AnalyticsTracker2.track("Frag_Veh_Filter_Running")
                controller?.onRunningStatus()
            }
            5 -> {
                filterLabel = AnalyticsLabels.filterHalt
                AnalyticsTracker2.track("Frag_Veh_Filter_Halt")
                controller?.onOffStatus()
            }
            10 -> {
                filterLabel = AnalyticsLabels.filterNoData
                AnalyticsTracker2.track("Frag_Veh_Filter_No_Data")
                controller?.sendSecondEvent()
            }
            11 -> {
                filterLabel = AnalyticsLabels.filterNoDevice
                AnalyticsTracker2.track("Frag_Veh_Filter_No_Device")
                controller?.sendFifthEvent()
            }
            12 -> {
                filterLabel = AnalyticsLabels.filterExpired
                AnalyticsTracker2.track("Frag_Veh_Filter_Expired")
                controller?.sendThirdEvent()
            }
            else -> {
                filterLabel = AnalyticsLabels.filterOther
                controller?.sendEventWithId(position)
            }
        }
        // Each branch assigns filterLabel, so this returns only if the label it assigned is null.
        val label = filterLabel ?: return
        // The first selection is not reported
        if (hasReportedFilter) {
            EventLogger.logFilter("Vehicles", label)
        } else {
            hasReportedFilter = true
        }
    }

    /**
     * Controller content is refreshed on every resume, not just the first.
     */
    override fun onResume() {
        super.onResume()
        controller?.refreshContent()
    }

    override fun setupController(rootView: View) {}

    companion object {
        /**
         * Lives in the companion object, so all instances share it and it outlives any single
         * fragment; it starts as filterAll.
         */
        private var filterLabel: String? = AnalyticsLabels.filterAll

        /**
         * True only when the manager's vehicles permission is exactly true; a null permissions
         * object or a null flag gives false.
         */
        val hasVehiclesAccess: Boolean
            get() = PermissionsManager.getManager().navigationTabsPermissions?.vehicles == true

        /** The vehicle list (and the home cards built on it) is on while the user may see vehicles. */
        val isVehicleListEnabled: Boolean
            get() = hasVehiclesAccess

        /** Vehicle filters (e.g. the vehicle tab of the document filters) show with vehicle access. */
        fun isVehicleFilterEnabled(): Boolean = hasVehiclesAccess

        fun newInstance(): VehicleListFragment {
            return VehicleListFragment()
        }
    }
}
