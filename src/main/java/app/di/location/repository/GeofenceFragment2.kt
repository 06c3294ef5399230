/*
 * Shows a map of geofences with a searchable list, action buttons and a bottom sheet, and builds
 * them in stages. When the view is created, controllers left from an earlier view are released,
 * the map is requested asynchronously and a fresh presenter is made. When the map arrives, the
 * fragment stores it, adds the map configuration child fragment once, and builds the map,
 * bottom-sheet, button and list controllers around the presenter. The search controller is built
 * when the options menu is created. Controllers are unregistered in onDestroy, and time on screen
 * is measured from onStart to onStop.
 */
package app.di.location.repository

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.di.location.GeofenceListPresenter
import app.di.location.provider.BottomSheetController
import app.di.location.provider.GeofenceButtonsController
import app.di.location.provider.GeofenceListController
import app.di.location.provider.GeofenceMapController
import app.di.location.provider.GeofenceSearchController
import app.di.members.PermissionsManager
import app.location.inject.MapConfigFragment
import app.ui.binding.GeofenceListBinding2
import app.ui.view.MenuHelper
import app.ui.view.setVisibilityState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.ixlevio.R
import com.ixlevio.common.widget.TouchSupportMapFragment
import ui.base.BaseFragment
import ui.base.MapHolder

/**
 * Also serves as a MapHolder, so other code reads the map through getMap, which stays null until
 * onMapReady has run.
 */
class GeofenceFragment2 : BaseFragment(), OnMapReadyCallback, MenuItem.OnActionExpandListener,
    MapHolder {

    companion object {
        fun create() = GeofenceFragment2()
    }

    private lateinit var binding: GeofenceListBinding2
    /**
     * Set in onStart and read by logScreenTime in onStop.
     */
    private var startTime: Long = 0
    private var googleMap: GoogleMap? = null
    private var listAdapter: GeofenceListController? = null
    private var presenter: GeofenceListPresenter? = null
    private var mapController: GeofenceMapController? = null
    private var mapFragment: TouchSupportMapFragment? = null
    /**
     * Created once per fragment instance, so the isAdded check in onMapReady stops it being added
     * a second time when a new map arrives.
     */
    val mapConfigFragment = MapConfigFragment.newInstance()
    private var searchController: GeofenceSearchController? = null
    private var listController: GeofenceButtonsController? = null
    private var bottomSheetController: BottomSheetController? = null

    /**
     * If no child fragment has that id, mapFragment stays null, no map is requested and onMapReady
     * never runs for this view.
     */
    private fun setupMapFragment() {
        mapFragment = childFragmentManager.findFragmentById(R.id.geofence_map) as TouchSupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    /**
     * The menu must hold action_search with a SearchView action view, or the non-null cast throws.
     * The search controller is only created if the presenter already exists.
     */
    private fun setupSearchView(menu: Menu?) {
        (menu?.findItem(R.id.action_search)?.apply {
            // Expanding or collapsing the search item hides or restores the other menu items
            // through the two listener methods below.
            setOnActionExpandListener(this@GeofenceFragment2)
        }?.actionView as SearchView).apply {
            setIconifiedByDefault(false)
            findViewById<ImageView>(R.id.search_mag_icon).setImageDrawable(null)
        }.let { searchControllerObj ->
            presenter?.let { presenterObj ->
                searchController = GeofenceSearchController(
                    searchControllerObj,
                    presenterObj
                )
            }
        }
    }

    /**
     * The root view is made focusable and focused so that it receives key events. Back is consumed
     * only on ACTION_DOWN and only when collapseFabIfExpanded returns true; any other result falls
     * through to normal back handling.
     */
    private fun setupBackKeyListener() {
        view?.let { rootView ->
            rootView.isFocusableInTouchMode = true
            rootView.requestFocus()
            rootView.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?) =
                    event?.action == KeyEvent.ACTION_DOWN &&
                            when (keyCode) {
                                KeyEvent.KEYCODE_BACK -> mapConfigFragment.collapseFabIfExpanded()
                                else -> false
                            }
            })
        }
    }

    private fun updatePermissionViews() {
        // Null permissions count as not writable, so both views get the same false state.
        binding.fabAddGeofence.setVisibilityState(PermissionsManager.getGeofencePermissions()?.isWritable == true)
        binding.editGeofence.setVisibilityState(PermissionsManager.getGeofencePermissions()?.isWritable == true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu is inflated before setupSearchView so that action_search can be found.
        inflater.inflate(R.menu.menu_geofence_listing, menu)
        setupSearchView(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GeofenceListBinding2.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        // Every controller and the presenter's network receiver is released here, including the
        // search controller, which onFragmentViewInflated does not release.
        mapController?.unregister()
        bottomSheetController?.unregister()
        listAdapter?.unregister()
        searchController?.unregister()
        listController?.unregister()
        presenter?.unregisterNetworkReceiver()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Restores any menu items the expanded search view hid.
        MenuHelper.showMenuItems(appCompatActivity)
        super.onDestroyView()
    }

    /**
     * Runs on each new view. Controllers bound to the old view are released and nulled before
     * rebuilding. The presenter is replaced last, and onMapReady null-checks it, so the button and
     * list controllers are built only if the presenter exists when the map arrives.
     */
    override fun onFragmentViewInflated() {
        mapController?.unregister()
        mapController = null
        bottomSheetController?.unregister()
        bottomSheetController = null
        listAdapter?.unregister()
        listAdapter = null
        listController?.unregister()
        listController = null
        presenter?.unregisterNetworkReceiver()
        setupMapFragment()
        setHasOptionsMenu(true)
        updatePermissionViews()
        presenter = GeofenceListPresenter()
    }

    override fun onMenuItemActionCollapse(menuItem: MenuItem): Boolean {
        MenuHelper.showMenuItems(appCompatActivity)
        // Returning true lets the collapse go ahead.
        return true
    }

    override fun onMenuItemActionExpand(menuItem: MenuItem): Boolean {
        MenuHelper.hideMenuItems(appCompatActivity)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // For the search item the view is widened and its close icon replaced. The method returns
        // true for every item.
        if (item.itemId == R.id.action_search) {
            item.actionView.let { it as SearchView }
                .apply {
                    maxWidth = Int.MAX_VALUE
                    findViewById<AppCompatImageView>(R.id.search_close_btn)
                        .setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_search_close_black
                            )
                        )
                    EventLogger.trackDismiss("Geofence Detail")
                }
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        logScreenTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentViewInflated()
    }

    override fun bindButterKnife(view: View) {
    }

    override fun getMap() = googleMap

    override fun getScreenName(): String {
        return "Profile_Geofence"
    }

    /**
     * The map touch listener collapses the FAB on each ACTION_DOWN and returns true for every
     * touch event.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.MapTouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    mapConfigFragment.collapseFabIfExpanded()
                }
                return true
            }
        })
        // The back key listener is only installed when the configuration fragment is first added.
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(
                    R.id.map_config_container,
                    mapConfigFragment
                )
                .commit()
            setupBackKeyListener()
        }
        // Each controller gets the current binding, so it is tied to this view.
        mapController =
            GeofenceMapController(binding.root.context, googleMap)

        bottomSheetController = BottomSheetController(binding.bottomSheet)
        presenter?.let {
            listController = GeofenceButtonsController(binding, it)
            listAdapter = GeofenceListController(
                binding.swipeContainer.geofenceList,
                binding.root.context,
                it
            )
        }
    }


    /**
     * Returns 0 because the layout comes from the binding in onCreateView.
     */
    override fun setViewId(): Int {
        return 0
    }

    override fun setupComponents() {

    }

    /**
     * Duration is the time since onStart. For example, startTime 10,000 and a stop at 15,000 logs
     * 5,000 ms. The session id is set to "Geofence" after the event is logged, so the next event
     * carries that id.
     */
    private fun logScreenTime() {
        EventLogger.trackEventWithProps(
                AnalyticsEvents.geofenceEventName,
                AnalyticsTracker.getSessionId(),
                AnalyticsEventBuilder().withDuration(
                        AnalyticsEvents.screenTimeKey,
                        System.currentTimeMillis() - startTime
                ))
        AnalyticsTracker.setSessionId("Geofence")
    }

}
