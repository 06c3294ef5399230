/*
 * Hosts the add/edit geofence screen. It inflates the binding, loads the map asynchronously, and
 * creates the GeofenceEditorPresenter only once the map is ready, handing it the binding, any
 * geofence passed in the arguments and a MapController. The fragment and other components talk
 * through GeofenceError events on the default EventBus. The fragment is subscribed only between
 * onStart and onStop, reacts to permission and place-picker requests, and posts location results.
 * Time spent on screen is measured from each onStart and logged in onStop.
 */
package app.di.location.repository

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.common.widget.TouchSupportMapFragment
import com.ixlevio.user.geofence.model.Geofence
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.data.factory.Navigator
import app.di.location.GeofenceError
import app.di.location.provider.GeofenceEditorPresenter
import app.di2.ServiceLocator
import app.location.inject.MapConfigFragment
import app.map.MapController
import app.map.marker.KeyboardUtil
import app.map.marker.LocationFinder
import com.ixlevio.common.util.MapUtils as MapUtils2
import app.map.marker.ToastHelper
import ui.base.BaseFragment
import ui.base.MapHolder
import app.ui.binding.CreateGeofenceBinding
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceFragment : BaseFragment(), OnMapReadyCallback,
    MapHolder {

    @Inject
    lateinit var activityNavigator: Navigator
    private var startTime = 0L
    @JvmField var mapUtils: MapUtils2? = null
    private var mapFragment: TouchSupportMapFragment? = null
    private var googleMap: GoogleMap? = null
    private var locationHelper: LocationFinder? = null
    private var geofencePresenter: GeofenceEditorPresenter? = null
    lateinit var binding: CreateGeofenceBinding
    val mapConfigFragment = MapConfigFragment.newInstance()

    /**
     * Logs the edit or add event, chosen by the IS_EDIT argument, under the current session id.
     * The duration is the time since the last onStart: onStart at t and onStop at t + 5000 gives
     * 5000 ms. After logging, the session id is replaced with a label that depends on the mode.
     */
    private fun trackGeofenceFlow() {
        val eventName = if (arguments?.getBoolean(IS_EDIT) == true)
            AnalyticsEvents.AnalyticsKeys.editGeofenceEvent()
        else AnalyticsEvents.AnalyticsKeys.addGeofenceEvent()
        val duration = System.currentTimeMillis() - startTime
        EventLogger.trackEventWithProps(
            eventName = eventName,
            value = AnalyticsTracker.getSessionId(),
            properties = AnalyticsEventBuilder()
                .put(AnalyticsEvents.AnalyticsKeys.durationKey(), duration)
        )
        AnalyticsTracker.setSessionId(
            if (arguments?.getBoolean(IS_EDIT) == true) "Edit Geofence"
            else "Add Geofence"
        )
    }

    override fun getScreenName(): String? = null

    override fun setupComponents() {
        ServiceLocator.getInstance().getAppComponent().inject(this)
    }

    override fun setViewId(): Int = 0

    override fun bindButterKnife(view: View) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateGeofenceBinding.inflate(inflater)
        // Passes the root to BaseFragment as well as returning it.
        setView(binding.root)
        return binding.root
    }

    /**
     * Runs from onViewCreated. It injects dependencies, then requests the map, enables the options
     * menu and creates the location helper.
     */
    override fun onFragmentViewInflated() {
        setupComponents()
        setupMapFragment()
        setHasOptionsMenu(true)
        locationHelper = LocationFinder(context)
    }

    private fun setupMapFragment() {
        mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as TouchSupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private val locationListener = object : LocationFinder.LocationCallback() {
        override fun onLocationFound(location: Location?) {
            // The callback is dropped when isSafe() is false. Otherwise the result is moved to the
            // UI thread before it is posted.
            if (isSafe()) {
                appCompatActivity.runOnUiThread { reportLocation(location) }
            }
        }

        private fun reportLocation(location: Location?) =
            location?.run {
                EventBus.getDefault().post(GeofenceError("on_loc_fetch_success", this))
            } ?: EventBus.getDefault().post(GeofenceError("on_loc_fetch_failure"))
    }

    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
        locationHelper?.requestLocation(locationListener)
    }

    override fun onLocationPermissionDenied() {
        super.onLocationPermissionDenied()
        ToastHelper.showLongToast(requireContext().getString(R.string.loc_perm_denied))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_geofence, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.geofence_save) {
            KeyboardUtil.hideKeyboard(requireView(), requireContext())
            // The presenter exists only after onMapReady. Before that, the save action just hides
            // the keyboard.
            geofencePresenter?.saveGeofence()
            true
        } else super.onOptionsItemSelected(item)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the places screen is handled. The result is used only if
        // the "selected_place_model" extra is present and is a Place. Anything else is ignored.
        if (requestCode == Navigator.PLACES_REQUEST_CODE &&
            resultCode == Activity.RESULT_OK
        ) {
            val place =
                data?.takeIf { it.hasExtra("selected_place_model") }
                    ?.getParcelableExtra<Parcelable>("selected_place_model") as? Place
            place?.let { geofencePresenter?.onPlaceSelected(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentViewInflated()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
        // Registration is paired with unregistering in onStop, so events posted while the fragment
        // is stopped are not handled here.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        trackGeofenceFlow()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceError) {
        when (event.message) {
            "check_loc_per" -> {
                checkPermissionTakePermission()
            }

            "open_place_picker_activity" -> {
                activityNavigator.openPlacesAutocomplete(activity = activity)
            }
        }
    }

    override fun getMap(): GoogleMap? = googleMap

    override fun onDestroy() {
        super.onDestroy()
        geofencePresenter?.destroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        val existingGeofence = arguments?.getParcelable<Geofence>("geofence")
        val mapController = MapController(googleMap, context)
        // A new presenter is created on each map-ready callback and is released in onDestroy.
        geofencePresenter = GeofenceEditorPresenter(
            binding,
            existingGeofence,
            mapController
        )
        mapFragment?.setTouchListener(object : TouchSupportMapFragment.MapTouchListener {
            override fun onTouch(event: MotionEvent?): Boolean {
                // Any press on the map collapses the config FAB. The listener returns true for
                // every event.
                if (event?.action == MotionEvent.ACTION_DOWN) mapConfigFragment.collapseFabIfExpanded()
                return true
            }
        })
        // The config child is added and the back-key listener is set only the first time. A later
        // map-ready callback, with the child already added, skips both.
        if (!mapConfigFragment.isAdded) {
            childFragmentManager.beginTransaction()
                .add(R.id.map_config_container, mapConfigFragment)
                .commit()
            setupBackKeyListener()
        }
    }

    companion object {
        private const val IS_EDIT = "edit_geofence"

        fun newInstance(key: Int, geofence: Geofence?) = GeofenceFragment().apply {
            arguments = Bundle().apply {
                // Edit mode is on for any title key other than the add-geofence title.
                putBoolean(IS_EDIT, key != R.string.title_add_geofence)
                putParcelable("geofence", geofence)
            }
        }
    }

    private fun setupBackKeyListener() {
        view?.run {
            // The root view must be focusable and focused in touch mode to receive key events. A
            // back key-down returns collapseFabIfExpanded's result as the listener's result, and
            // other keys return false and pass through.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    mapConfigFragment.collapseFabIfExpanded()
                } else false
            }
        }
    }
}
