/*
 * Shows the driver list screen and routes its menu, search and EventBus traffic to a
 * DriverListViewHolder. onCreateView injects dependencies, registers for events and inflates the
 * binding; setupController builds the presenter, and onDestroyView tears it down and unregisters,
 * so events are handled only while the view exists. DriverEvent messages open other screens
 * through activityNavigator, and VehicleNameEvent triggers an assignment in the presenter. The
 * verify menu item follows a feature flag, and onStart and onStop bracket a visit whose length is
 * logged as a time-spent analytics event.
 */
package app.drivers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.ui.binding.DriversFragmentBinding
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker
import app.analytics3.AnalyticsTracker2
import app.analytics3.EventLogger
import ui.base.BaseLegacyFragment
import app.di2.ServiceLocator
import app.data.factory.Navigator
import app.ui.view.MenuHelper
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.core.search.inject.FeatureGate
import app.drivers.card.DriverListViewHolder
import app.drivers.event.DriverEvent
import app.vehicle.event2.VehicleNameEvent
import com.ixlevio.R
import com.ixlevio.drivers.model.base.DriverModel
import org.greenrobot.eventbus.Subscribe

class DriversFragment : BaseLegacyFragment() {

    /**
     * Null before setupController runs and after onDestroyView, so every use goes through ?. and
     * does nothing outside that window.
     */
    private var presenter: DriverListViewHolder? = null
    lateinit var binding: DriversFragmentBinding
    private var searchView: SearchView? = null
    private var startTime = 0L
    /**
     * Null until onPrepareOptionsMenu stores it, so the menu updates in the search expand and
     * collapse handlers are skipped before then.
     */
    private var menu : Menu? = null

    /**
     * Not assigned anywhere in this class, so it must be set before any event handler or menu
     * action uses it.
     */
    lateinit var activityNavigator: Navigator

    /**
     * Logs the current session id with the elapsed time, then switches the session id to Drivers,
     * so this event carries the previous id. For example, startTime 10000 and now 25000 gives a
     * duration of 15000 ms.
     */
    private fun sendTimeSpentEvent() {
        EventLogger.trackEventWithProps(
            AnalyticsKeys.timeSpentEvent(),
            AnalyticsTracker.getSessionId(),
            AnalyticsEventBuilder().addProperty(
                AnalyticsKeys.durationKey(),
                System.currentTimeMillis() - startTime
            )
        )
        AnalyticsTracker.setSessionId("Drivers")
    }

    override fun getScreenName(): String = "Manage_Driver"

    override fun getBindingRootView(): View = binding.root

    /**
     * initSearch and setupController can run in either order: if initSearch comes first the stored
     * view reaches the presenter's constructor, otherwise attachSearchView hands it over here.
     */
    override fun initSearch(searchView: SearchView) {
        this.searchView = searchView
        presenter?.attachSearchView(searchView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ServiceLocator.getInstance().appComponent.inject(this)
        this.setHasOptionsMenu(true)
        registerEventBus(this)
        // binding must be inflated before anything reads getBindingRootView, since reading an
        // unset lateinit throws.
        binding = DriversFragmentBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_drivers)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDestroy()
        presenter = null
        unregisterEventBus(this)
    }


    @Subscribe
    fun onEventReceived(driversEventBus: DriverEvent) {
        // Matches exact message strings; any other DriverEvent, including the create_ and update_
        // results the repository posts, is ignored. The casts accept a null payload but throw
        // ClassCastException on a payload of another type.
        when (driversEventBus.message) {
            "open_add_driver" ->
                activityNavigator.openDriverEdit(
                    requireActivity(),
                    driversEventBus.`object` as DriverModel?
                )

            "open_verify_vehicle" ->
                activityNavigator.openDrivingLicenseWeb(
                    requireActivity(),
                    getString(R.string.parivahan_url),
                    getString(R.string.verify_driver)
                )

            "open_select_vehicle" ->
                activityNavigator.openDashboardVehicleList(
                    requireActivity(),
                    driversEventBus.`object` as Long?,
                    false
                )

            "make_a_call" ->
                activityNavigator.openDialer(
                    requireActivity(),
                    driversEventBus.`object` as String?
                )
        }
    }

    @Subscribe
    fun onEventReceivedFromFrag(vehicleNameListEventBus: VehicleNameEvent) {
        // The payload must be a non-null Long; the non-null cast throws on null or on any other
        // type.
        when (vehicleNameListEventBus.message) {
            "vehicle_name_finalised" -> presenter?.showProgressAndAssign(
                vehicleNameListEventBus.`object` as Long
            )
        }
    }

    override fun onMenuItemActionCollapse() {
        super.onMenuItemActionCollapse()
        (requireActivity() as? AppCompatActivity)?.let {
            MenuHelper.onSearchCollapse(it)
        }
        // Reloads the list, shows the item at menu position 0 again and reapplies the feature
        // flag, undoing what onMenuItemActionExpand hid.
        presenter?.loadDrivers()
        menu?.getItem(0)?.isVisible = true
        menu?.findItem(R.id.verify_driver)?.isVisible = FeatureGate.getInstance()
            .isFeatureEnabled("general_verify_driver")
    }

    override fun onMenuItemActionExpand() {
        super.onMenuItemActionExpand()
        (requireActivity() as? AppCompatActivity)?.let {
            MenuHelper.onSearchExpand(it)
        }

        presenter?.onQueryChanged("")
        // Hides whichever item sits at position 0 of the inflated menu while search is open.
        menu?.getItem(0)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {

                val searchView: SearchView = item.actionView as SearchView
                searchView.maxWidth = Integer.MAX_VALUE
                val searchClose = searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
                searchClose.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(), R.drawable
                            .ic_search_close_black
                    )
                )
                searchView.setIconifiedByDefault(false)
                val magImage = searchView.findViewById<ImageView>(R.id.search_mag_icon)
                magImage.setImageDrawable(null)
                AnalyticsTracker2.logEvent("Manage_Drivers_Search")
                EventLogger.trackDismiss("Manage Driver Detail")
            }
            R.id.verify_driver -> {
                AnalyticsTracker2.logEvent("Manage_Drivers_Verify_Drivers")
                activityNavigator.openDrivingLicenseWeb(
                    requireActivity(),
                    getString(R.string.parivahan_url),
                    getString(R.string.verify_driver)
                )
            }
        }
        // Returns true for every item, handled or not, so super.onOptionsItemSelected is never
        // reached.
        return true
    }

    override fun setupController(view: View) {
        setTitle(getString(R.string.drivers_title))
        presenter = DriverListViewHolder(binding, searchView)
        presenter?.createProgressDialog(requireContext())
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        this.menu = menu
        menu.findItem(R.id.verify_driver).isVisible =
            FeatureGate.getInstance().isFeatureEnabled("general_verify_driver")
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        sendTimeSpentEvent()
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String?) = DriversFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
            }
        }
    }


}
