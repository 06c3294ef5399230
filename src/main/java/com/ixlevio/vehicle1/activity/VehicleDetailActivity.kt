/*
 * Builds the vehicle screen from its intent. onCreate resolves the vehicle id and whether to open
 * history, runs injection, hands the id to VehicleDetailViewModel, and picks the first tab or
 * blocking page. The view model holds the tab registrations, the selected tab and the created
 * fragments, while the activity only swaps fragments in vehicle_detail_container. Tab pages
 * replace one another through showFragment. Settings and ETA pages are added on top through
 * openOver with a back-stack entry, so back returns to the page they hid.
 */
package com.ixlevio.vehicle1.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.eta.EtaFragment
import app.reports.navigation.ReportsNavigator
import app.vehicle.icon.injection.VehicleDetailViewModel
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.vehicle1.eta.model.LocoPlace
import com.ixlevio.vehicle1.setting.VehicleSettingFragment
import ui.base.BaseActivity

/**
 * One vehicle: live location, history, reports, reminders and documents as tabs (the deep-link
 * and Navigator target, opened with "vehicle_id" and optionally "open_history"). A vehicle whose
 * subscription has expired shows only the expired tab, one without GPS only the no-GPS tab. Its
 * settings (VehicleSettingFragment) lead to the vehicle's details and icon.
 */
class VehicleDetailActivity : BaseActivity() {

    companion object {
        const val VEHICLE_ICON_KIND = "vehicle_icon_kind"
        const val VEHICLE_DISPLAY_NAME = "vehicle_display_name"
    }

    lateinit var reportsNavigator: ReportsNavigator

    private val viewModel: VehicleDetailViewModel by viewModels()

    /**
     * Maps each tab view id to the fragment tag that showFragment looks up in the view model's
     * tabManager. The linked map keeps the tabs in this order, and the same tag becomes
     * selectedTabKey and the transaction tag.
     */
    private val tabKeys = linkedMapOf(
        R.id.location to "location_fragment",
        R.id.history to "History",
        R.id.reports to "Reports",
        R.id.reminder to "Reminder",
        R.id.documents to "Documents",
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A deep link carries the vehicle in its query instead of an extra.
        val vehicleId = intent.getLongExtra("vehicle_id", 0L).takeIf { it != 0L }
            ?: intent.data?.getQueryParameter("vehicle_id")?.toLongOrNull() ?: 0L
        // History opens when the open_history extra is true or a deep link's path contains the
        // history passbook string; with no extra and no data this is false.
        val openHistory = intent.getBooleanExtra("open_history", false) ||
            intent.data?.path?.contains(getString(R.string.deeplink_history_passbook)) == true
        // The repository is built for the resolved id. An extra of 0 falls through to the link's
        // query, and the id is 0 when neither gives a parseable number.
        ServiceLocator.getInstance().provideAlertRepository(vehicleId, this).injectVehicleDetail(this)
        setContentView(R.layout.activity_vehicle_detail)
        // The vehicle is read only after the id is set. A null vehicle counts as neither expired
        // nor without GPS, so the normal tabs show.
        viewModel.setVehicleId(vehicleId)
        val vehicle = viewModel.vehicle
        // Expiry is checked first, so an expired vehicle that also lacks GPS gets
        // expired_fragment.
        val blockingKey = when {
            vehicle?.isExpired == true -> "expired_fragment"
            vehicle != null && !vehicle.isGpsInstalled -> "no_gps_fragment"
            else -> null
        }
        // A blocking key wins over open_history. Otherwise the key is History or
        // location_fragment, both values in tabKeys, so the first-match lookup at the end of
        // onCreate always finds a tab.
        viewModel.selectedTabKey = blockingKey
            ?: if (openHistory) "History" else "location_fragment"
        viewModel.setupTabs(supportFragmentManager, intent)
        viewModel.titleUpdates.observe(this) { showTitle(it) }
        // When visibilityEvent posts true, the tab bar hides and expired_fragment replaces the
        // current page, even if the screen opened on a normal tab; false or null does nothing.
        viewModel.visibilityEvent.observe(this) { invalid -> if (invalid == true) showBlocked("expired_fragment") }
        // The vehicle number shows at once; later titleUpdates or a returned display name
        // overwrite it.
        showTitle(viewModel.vehicleNumber)
        // Only the ids in tabKeys get this listener, and selectTab relies on that when it calls
        // getValue.
        tabKeys.keys.forEach { id -> findViewById<View>(id).setOnClickListener { selectTab(id) } }
        findViewById<View>(R.id.tv_vehicle_settings).setOnClickListener { showSettings() }
        // A blocked vehicle never gets a selected tab id: only its blocking page shows, and the
        // tab bar is gone.
        if (blockingKey != null) {
            showBlocked(blockingKey)
        } else {
            selectTab(tabKeys.entries.first { it.value == viewModel.selectedTabKey }.key)
        }
    }

    /**
     * The live tab's ETA button picks a place (Navigator.openPlacesAutocomplete); the ETA to it opens here.
     * The vehicle's details (from its settings) hand back its display name, shown as the title, and
     * its icon, which the live tab draws again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A details result is handled here and returns, so it never reaches the place check below.
        if (requestCode == Navigator.VEHICLE_DETAILS_REQUEST_CODE && resultCode == RESULT_OK) {
            // With no display name the current title stays, but the location tab is refreshed
            // either way.
            data?.getStringExtra(VEHICLE_DISPLAY_NAME)?.let { showTitle(it) }
            viewModel.refreshLocationTab()
            return
        }
        val place = data?.getParcelableExtra<Place>("selected_place_model")
        // Any other request, a cancelled pick or a result without a place ends here.
        if (requestCode != Navigator.PLACES_REQUEST_CODE || resultCode != RESULT_OK || place == null) return
        // A place without a LatLng still opens ETA, with null latitude and longitude in LocoPlace.
        val locoPlace = LocoPlace(place.address, place.latLng?.latitude, place.latLng?.longitude)
        // ETA gets the vehicle's icon, or null when the view model has no vehicle.
        openOver(EtaFragment.newInstance(viewModel.vehicleId, locoPlace, viewModel.vehicle?.vehicleIcon), "eta_fragment")
    }

    private fun showSettings() {
        openOver(VehicleSettingFragment.newInstance(viewModel.vehicleId), "vehicle_setting")
    }

    /**
     * Opens a page over the shown one, which is only hidden: its view stays (the live tab keeps
     * views of its own in it, see LocationFragment.updateDriverConsigner) and shows again on back.
     */
    private fun openOver(page: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        // When the container is empty nothing is hidden, and the page is simply added.
        supportFragmentManager.findFragmentById(R.id.vehicle_detail_container)?.let { transaction.hide(it) }
        // addToBackStack makes back pop this page and undo the hide. commitAllowingStateLoss lets
        // the transaction run after onSaveInstanceState, but it can then be lost if the state is
        // restored.
        transaction.add(R.id.vehicle_detail_container, page, tag)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun showTitle(title: String?) {
        findViewById<TextView>(R.id.tv_vehicle_title).text = title
        // setTitle also sets the activity's own title, so the text view and the window title show
        // the same value, null included.
        setTitle(title)
    }

    private fun selectTab(tabId: Int) {
        viewModel.selectedTabId = tabId
        viewModel.selectedTabKey = tabKeys[tabId]
        // currentTabName keeps its old value only if the id had no tag, which the listeners never
        // produce.
        viewModel.currentTabName = tabKeys[tabId] ?: viewModel.currentTabName
        // Exactly one tab view ends up selected, and all the others are cleared.
        tabKeys.keys.forEach { findViewById<View>(it).isSelected = it == tabId }
        showFragment(tabKeys.getValue(tabId))
        viewModel.updateToolbarTitle()
        viewModel.trackScreenView()
    }

    private fun showBlocked(key: String) {
        // Hiding the whole tab bar leaves the blocking page as the only thing reachable.
        findViewById<View>(R.id.vehicle_detail_tabs).visibility = View.GONE
        showFragment(key)
    }

    private fun showFragment(key: String) {
        // Nothing is shown when tabManager is not set up yet or has no registration for the key.
        val registration = viewModel.tabManager?.findByTag(key) ?: return
        // A fragment the manager already holds under this tag, as after the activity is recreated,
        // is reused instead of adding a second one.
        val fragment = supportFragmentManager.findFragmentByTag(key) ?: registration.createFragment()
        // viewModel.fragments keeps the latest instance for each key, and a later showFragment
        // overwrites it.
        viewModel.fragments[key] = fragment
        // replace removes whatever the container holds and adds no back-stack entry, so back never
        // returns to the previous tab.
        supportFragmentManager.beginTransaction()
            .replace(R.id.vehicle_detail_container, fragment, key)
            .commitAllowingStateLoss()
    }
}
