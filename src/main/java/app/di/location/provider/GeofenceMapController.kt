/*
 * Shows the selected geofence on a Google map as one marker, one circle and an info window. All
 * three are created once at startup, then moved and shown for each "set_data_on_map" message.
 * "no_search_result_found" only hides the marker and circle, which stay in place for the next
 * geofence. Gestures are disabled, so the camera moves only through moveToBounds. The injected
 * MapUtils supplies both the address and the circle bounds.
 */
package app.di.location.provider

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.ixlevio.R
import com.ixlevio.user.geofence.model.Geofence
import androidx.core.content.ContextCompat
import app.di2.ServiceLocator
import app.di.location.GeofenceError
import app.map.MapController
import app.map.MarkerInfoWindow
import app.map.marker.DimensionUtil
import com.ixlevio.common.util.MapUtils
import app.model2.LocationInfo
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Sums to 200 dp of bottom map padding, which setMapPadding converts to pixels.
 */
const val GEOFENCE_PADDING_FROM_BOTTOM = 50 + 150
const val DEFAULT_LATITUDE = 0.0
const val DEFAULT_LONGITUDE = 0.0

class GeofenceMapController(private val context: Context, private val googleMap: GoogleMap) {

    private lateinit var marker: Marker
    private var circle: Circle? = null
    /**
     * The marker and circle are created at this point and stay hidden until a geofence is shown.
     */
    private val defaultLatLng = LatLng(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)

    @Inject
    lateinit var mapUtils: MapUtils
    private val mapHelper: MapController
    private val geofenceDataCache = MarkerInfoWindow()
    private val infoWindowData = LocationInfo()

    init {
        setMapPadding()
        mapHelper = MapController(this.googleMap, this.context)
        mapHelper.setGesturesEnabled(false)
        // Injection runs before registering and building map objects, so mapUtils is set when the
        // first event arrives.
        ServiceLocator.getInstance().appComponent.inject(this)
        registerEventBus(this)
        setupMapObjects()
    }

    private fun setupMapObjects() {
        addMarker()
        addCircle()
        hideMapObjects()
        geofenceDataCache.attachTo(googleMap)
    }

    private fun addCircle() {
        circle = mapHelper.addCircle(
            0,
            defaultLatLng,
            ContextCompat.getColor(this.context, R.color.trans_blue),
            ContextCompat.getColor(this.context, R.color.trans_dark_blue)
        )
    }

    private fun addMarker() {
        marker = mapHelper.addMarker(latLng = defaultLatLng, markerRes = R.drawable.ic_geofence_pointer)
    }

    private fun hideMapObjects() {
        marker.setVisible(false)
        circle?.setVisible(false)
    }

    private fun showMapObjects() {
        marker.setVisible(true)
        circle?.setVisible(true)
    }

    private fun updateInfoWindow(geofence: Geofence) {
        infoWindowData.location = geofence.latLng
        infoWindowData.name = geofence.name
        // Fills a formatted string resource with the radius label, the numeric radius and the unit
        // label; the result is stored as the landmark.
        val radius = String.format(
            context.getString(R.string.str_s_colon_s_str_s_str),
            context.getString(R.string.radius),
            geofence.radius,
            context.getString(R.string.metres)
        )
        infoWindowData.landmark = radius
        // The address is looked up from the geofence's coordinates each time a geofence is shown.
        infoWindowData.address = mapUtils.getAddressFromLatLng(geofence.latLng, true)
    }

    private fun showGeofence(geofence: Geofence) {
        showMapObjects()
        marker.position = geofence.latLng
        circle?.let {
            it.center = geofence.latLng
            // The radius must be non-null here, because the !! operator throws otherwise. The
            // camera is then framed on the bounds of the resized circle.
            it.radius = geofence.radius!!.toDouble()
            mapHelper.moveToBounds(mapUtils.getCircleBounds(it))
        }
        updateInfoWindow(geofence)
        // The tag is bound before showInfoWindow so that the opened window shows this geofence's
        // data.
        geofenceDataCache.bindMarkerTag(infoWindowData)
        marker.showInfoWindow()
    }

    private fun setMapPadding() {
        googleMap.setPadding(0, 0, 0, DimensionUtil.dpToPx(GEOFENCE_PADDING_FROM_BOTTOM.toFloat()))
    }

    fun unregister() {
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceError) {
        // "set_data_on_map" carries the geofence in the event's object field, and the cast throws
        // if another type is sent.
        when (event.message) {
            "set_data_on_map" -> showGeofence(event.`object` as Geofence)
            "no_search_result_found" -> hideMapObjects()
        }
    }
}
