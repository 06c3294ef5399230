/*
 * Runs the create/edit geofence screen: a draggable marker and a radius circle on the map, a name
 * field, an address field and a save action. Construction locks map gestures, injects
 * dependencies, subscribes to EventBus, adds the hidden marker and circle, and wires the camera
 * and click listeners. It then either asks for location permission for a new geofence or fills in
 * the existing one. Camera moves carry the marker along with a zero-radius circle, and when the
 * camera settles the address is looked up and the circle gets its radius back. Saving sends a
 * builder through GeofenceApiClient, and the resulting bus events hide the progress and show
 * toasts. destroy must be called to stop pending radius work and unsubscribe.
 */
package app.di.location.provider

import android.location.Location
import android.view.View
import app.analytics3.AnalyticsTracker
import app.di.location.GeofenceApiClient
import app.di.location.GeofenceError
import app.di.otp.GeofenceException
import app.di2.ServiceLocator
import app.map.MapController
import com.ixlevio.common.util.MapUtils
import app.map.marker.ToastHelper
import app.ui.binding.CreateGeofenceBinding
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.user.geofence.model.GeofenceBuilder
import androidx.core.content.ContextCompat
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceEditorPresenter(
    val binding: CreateGeofenceBinding,
    private val geofence: Geofence?,
    private val mapDisplay: MapController
) {

    /**
     * Assigned in createMarker during init, before any listener or event can read it.
     */
    private lateinit var marker: Marker
    @Inject
    lateinit var mapUtils: MapUtils
    @Inject
    lateinit var geofenceHttpApiService: GeofenceApiClient
    private var radiusCircle: Circle? = null
    private val radiusController: RadiusController

    /**
     * The order matters: injection comes before anything that uses mapUtils, and the marker and
     * circle exist before the listeners use them. radiusController is built before
     * initializeState, because both of its branches set the radius.
     */
    init {
        mapDisplay.setGesturesEnabled(false)
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        registerEventBus(this)
        createMarker()
        addRadiusCircle()
        radiusController = RadiusController(binding)
        registerMapListeners()
        setupLocationButton()
        setupAddressField()
        initializeState()
    }

    private fun setupLocationButton() {
        binding.recenter.setOnClickListener { view -> onLocationClick(view) }
    }

    private fun setupAddressField() {
        // Not focusable, so a tap opens the place picker instead of the keyboard.
        binding.address.isFocusable = false
        binding.address.setOnClickListener { view -> onSearchClick(view) }
    }

    private fun initializeState() {
        if (geofence == null) {
            showLocationPermissionRequest()
        } else {
            fillExistingGeofence()
        }
    }

    fun onPlaceSelected(place: Place) {
        binding.address.setText(place.address)
        place.getLatLng()?.let { moveMarkerTo(it) }
    }

    /**
     * The check reads the radius of the circle on the map, while the value sent comes from the
     * controller. If the circle is missing or smaller than 10, for example 0 during a camera move,
     * the toast is shown and nothing is sent.
     */
    fun saveGeofence() {
        radiusCircle?.apply {
            if (radius >= 10) {
                val builder = GeofenceBuilder(
                    name = binding.geofenceName.text.toString(),
                    radius = radiusController.getRadius(),
                    latLng = marker.getPosition()
                )
                binding.progress.show()
                if (geofence == null) {
                    geofenceHttpApiService.createGeofence(builder)
                } else {
                    geofence.id?.let {
                        geofenceHttpApiService.updateGeofence(it.toInt(), builder)
                    }
                }
                // This returns from saveGeofence itself, because apply is inline, so the error
                // toast below is skipped.
                return
            }
        }
        ToastHelper.showShortToast(binding.root.context.getString(R.string.enter_value_between_10_50))
    }

    private fun moveMarkerTo(latLng: LatLng) {
        marker.setPosition(latLng)
        // The marker and circle start hidden, and the first real location makes them visible.
        if (!marker.isVisible()) marker.setVisible(true)
        mapDisplay.moveToLocationWithZoom(latLng, MapController.defaultZoom)
        radiusCircle?.apply {
            center = latLng
            if (!isVisible) isVisible = true
        }
        // This also frames the camera around the circle, through applyRadius.
        applyRadius(radiusController.getRadius())
    }

    private fun createMarker() {
        marker = mapDisplay.addMarker(
            MapController.defaultCenter,
            R.drawable.ic_geofence_pointer
        )
        marker.isDraggable = true
        marker.setVisible(false)
    }

    private fun addRadiusCircle() {
        val context = binding.root.context
        // The circle starts with radius 0 at the default centre and stays hidden until a location
        // is chosen.
        radiusCircle = mapDisplay.addCircle(
            0,
            MapController.defaultCenter,
            fillColor = ContextCompat.getColor(context, R.color.trans_blue),
            strokeColor = ContextCompat.getColor(context, R.color.trans_dark_blue)
        )
        radiusCircle?.setVisible(false)
    }

    private fun showLocationPermissionRequest() {
        EventBus.getDefault().post(GeofenceError("check_loc_per"))
        binding.recenter.show()
        // New geofences start with a radius of 50.
        radiusController.setRadius(50)
    }

    private fun fillExistingGeofence() {
        val name = geofence?.name

        with(binding.geofenceName) {
            setText(name)
            // Puts the cursor at the end of the name. The existing geofence must have a name, a
            // position and a radius, because each is unwrapped with !!.
            setSelection(name!!.length)
        }
        moveMarkerTo(geofence!!.latLng!!)
        radiusController.setRadius(geofence.radius!!)
        binding.recenter.hide()
    }

    /**
     * Runs on every camera move. The marker follows the camera target and the circle shrinks to 0
     * until the camera is idle again.
     */
    fun updateMarkerToCamera() {
        val center = mapDisplay.googleMap?.getCameraPosition()?.target
        marker.setPosition(center!!)
        radiusCircle?.setRadius(0.0)
        radiusCircle?.setCenter(marker.getPosition())
    }

    fun updateAddressField() {
        val center = marker.getPosition()
        // Runs when the camera is idle. It geocodes the marker position and gives the circle its
        // radius back from the controller.
        binding.address.setText(mapUtils.getAddressFromLatLng(center, true))
        radiusCircle?.setRadius(radiusController.getRadius().toDouble())
    }

    fun onMarkerClick(marker: Marker) {
        AnalyticsTracker.logEvent("Geofence_Marker_Click")
    }

    fun onSearchClick(view: View) {
        EventBus.getDefault().post(GeofenceError("open_place_picker_activity"))
    }

    fun onLocationClick(view: View) {
        EventBus.getDefault().post(GeofenceError("check_loc_per"))
    }

    fun destroy() {
        radiusController.cancelPending()
        unregisterEventBus(this)
    }

    /**
     * Sets the circle to the given radius and animates the camera to the circle's bounds from
     * mapUtils.
     */
    fun applyRadius(radius: Int) {
        with(binding) {
            geofenceName.clearFocus()
            radiusCircle?.apply {
                setRadius(radius.toDouble())
                mapDisplay.animateToBounds(mapUtils.getCircleBounds(this))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceError) {
        // Location and radius events come from other components, with a Location or an Int as
        // payload. Save results come from GeofenceApiClient, with the error text as payload on
        // failure.
        when (event.message) {
            "on_loc_fetch_failure" -> {
                ToastHelper.showLongToast(binding.root.context.getString(R.string.loc_not_found_search_above))
            }
            "on_loc_fetch_success" -> {
                val latLng = event.`object` as Location
                moveMarkerTo(LatLng(latLng.latitude, latLng.longitude))
            }
            "on_circle_radius_change" -> {
                applyRadius(event.`object` as Int)
            }
            "on_create_geofence_success" -> {
                ToastHelper.showLongToast(binding.root.context.getString(R.string.geo_saved_success))
                // This is posted as GeofenceException, a different type, so this GeofenceError
                // subscriber does not receive its own navigation event.
                EventBus.getDefault().post(GeofenceException("open_view_geofence"))
                binding.progress.hide()
            }
            "on_create_geofence_failure" -> {
                ToastHelper.showShortToast(event.`object` as String)
                binding.progress.hide()
            }
            "on_geofence_update_success" -> {
                ToastHelper.showLongToast(binding.root.context.getString(R.string.geo_updated_success))
                EventBus.getDefault().post(GeofenceException("open_view_geofence"))
                binding.progress.hide()
            }
            "on_geofence_update_failure" -> {
                ToastHelper.showShortToast(event.`object` as String)
                binding.progress.hide()
            }
        }
    }

    /**
     * Listeners are attached only if the map exists at construction, because later map creation
     * does not reach here.
     */
    fun registerMapListeners() {
        mapDisplay.googleMap?.setOnCameraMoveListener {
            updateMarkerToCamera()
        }
        mapDisplay.googleMap?.setOnCameraIdleListener {
            updateAddressField()
        }
        mapDisplay.googleMap?.setOnInfoWindowClickListener {
            onMarkerClick(it)
        }
    }
}
