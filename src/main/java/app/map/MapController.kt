/*
 * Drives a Google map: sets its UI flags, places markers, circles and polylines, and moves or
 * animates the camera. googleMap and context are both nullable, and most methods check them, so
 * calls made with no map or context do nothing and the adders that return nullable values give
 * null. On construction the toolbar and traffic are turned off, buildings are turned on, and the
 * camera jumps to a fixed coordinate at zoom 0. A Handler is kept so that clearPendingCallbacks
 * can drop anything posted to it.
 */
package app.map

import android.content.Context
import android.os.Handler
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.callback.ActionCallback
import app.map.marker.DeviceUtil
import app.map.marker.DimensionUtil
import app.map.marker.ThemeColors
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

class MapController(
    var googleMap: GoogleMap?,
    var context: Context?,
) {
    /**
     * Holds the last marker from addMarker; because it is lateinit, reading it before any
     * successful addMarker throws.
     */
    lateinit var marker: Marker
    /**
     * Zoom used by moveToLocationWithCallback.
     */
    val focusZoom = 16F
    private val initialCoordinate = LatLng(20.5937, 78.9629)
    private val initialCameraUpdate: CameraUpdate =
        CameraUpdateFactory.newLatLngZoom(initialCoordinate, 0F)

    companion object {
        val defaultCenter = LatLng(0.0, 0.0)

        val defaultZoom = 15
    }

    /**
     * The no-argument constructor ties the handler to the looper of the thread that builds this
     * controller.
     */
    private val handler = Handler()
    private var isFirstLoad = true

    init {
        googleMap?.uiSettings?.setMapToolbarEnabled(false)
        googleMap?.setTrafficEnabled(false)
        googleMap?.setBuildingsEnabled(true)
        resetToInitialView()
    }

    private fun resetToInitialView() {
        googleMap?.moveCamera(initialCameraUpdate)
        clearPendingCallbacks()
    }

    fun addMarker(
        latLng: LatLng,
        @DrawableRes markerRes: Int,
    ): Marker {
        val bitmapDescriptor = DeviceUtil.getBitmapDescriptor(markerRes)
        val markerOptions = MarkerOptions().position(latLng).icon(bitmapDescriptor).position(latLng)
        // With no map nothing is added, and the marker from an earlier call is returned instead;
        // if there was none, the lateinit read throws.
        googleMap?.let { marker = it.addMarker(markerOptions)!! }
        return marker
    }

    fun moveToBounds(bounds: LatLngBounds) {
        context?.let { context ->
            val builder = bounds
            // Uses the whole screen size as the map size, so the bounds are fitted as if the map
            // fills the display.
            val boundWidth = context.resources.displayMetrics.widthPixels
            val boundHeight = context.resources.displayMetrics.heightPixels
            // Padding is 10% of screen height. For example, 2000 px high gives 200 px on each
            // side.
            val padding = (boundHeight * 0.1).toInt()
            val update =
                CameraUpdateFactory.newLatLngBounds(
                    builder, boundWidth, boundHeight, padding,
                )
            googleMap?.animateCamera(update)
        }
    }

    fun animateToLocation(location: LatLng?, cancelableCallback: GoogleMap.CancelableCallback) {
        // Fixed close zoom. A null location starts no animation, and the callback is never called.
        val mapFocusZoom = 20F
        location?.let { lastGeoCoordinates ->
            CameraUpdateFactory.newLatLngZoom(lastGeoCoordinates, mapFocusZoom)
                .also { cameraUpdate -> googleMap?.animateCamera(cameraUpdate, cancelableCallback) }
        }
    }

    fun animateToBounds(bounds: LatLngBounds) {
        context?.let { context ->
            val boundWidth = context.resources.displayMetrics.widthPixels
            val boundHeight = context.resources.displayMetrics.heightPixels
            // Only 1% padding here, so 2000 px gives 20 px. moveCamera makes the change instant
            // rather than animated.
            val padding = (boundHeight * 0.01).toInt()
            CameraUpdateFactory.newLatLngBounds(bounds, boundWidth, boundHeight, padding)
                .also { cameraUpdate -> googleMap?.moveCamera(cameraUpdate) }
        }
    }

    fun zoomToPolyline(polyline: Polyline) {
        // Null when the polyline has no points, and then the camera stays where it is; otherwise
        // the camera is fitted with 48 px padding.
        val bounds = getPolylineBounds(polyline)
        bounds?.let {
            googleMap?.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds.build(),
                    48,
                ),
            )
        }
    }

    /**
     * Builds bounds from two corners, the maximum latitude and longitude and the minimum ones. For
     * example, points (1,5) and (3,2) give corners (3,5) and (1,2).
     */
    private fun getPolylineBounds(polyline: Polyline?): LatLngBounds.Builder? {
        var latMin: Number? = null
        var lngMax: Number? = null
        var latMax: Number? = null
        var lngMin: Number? = null
        var hasCoordinate = false
        val polylineCoordinates = polyline?.getPoints()
        polylineCoordinates?.forEach { geoCoordinate ->
            val lat = geoCoordinate.latitude
            val lng = geoCoordinate.longitude

            // Each pair of lines keeps a running extreme: the first point seeds it, and later
            // points widen it.
            if (latMax != null) latMax = latMax!!.toDouble().coerceAtLeast(lat)
            if (latMax == null) latMax = lat

            if (latMin != null) latMin = latMin!!.toDouble().coerceAtMost(lat)
            if (latMin == null) latMin = lat

            if (lngMax != null) lngMax = lngMax!!.toDouble().coerceAtLeast(lng)
            if (lngMax == null) lngMax = lng

            if (lngMin != null) lngMin = lngMin!!.toDouble().coerceAtMost(lng)
            if (lngMin == null) lngMin = lng
            hasCoordinate = true
        }
        var latLngBounds: LatLngBounds.Builder? = null
        if (hasCoordinate) {
            latLngBounds = LatLngBounds.Builder()
            if (latMax != null && lngMax != null) {
                latLngBounds.include(LatLng(latMax!!.toDouble(), lngMax!!.toDouble()))
            }
            if (latMin != null && lngMin != null) {
                latLngBounds.include(LatLng(latMin!!.toDouble(), lngMin!!.toDouble()))
            }
        }
        return latLngBounds
    }

    fun moveToLocation(latLng: LatLng) {
        googleMap?.let {
            // Keeps the current zoom and only recentres.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, it.cameraPosition.zoom)
            it.animateCamera(cameraUpdate)
        }
    }

    fun moveToLocationWithZoom(coordinate: LatLng, zoomLevel: Int) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            coordinate,
            zoomLevel.toFloat(),
        )
        googleMap?.animateCamera(cameraUpdate)
    }

    fun moveToLocationWithCallback(
        coordinate: LatLng,
        actionCallback: ActionCallback?,
    ) {

        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(coordinate, focusZoom)
        googleMap?.animateCamera(cameraUpdate)
        // The callback runs when the map invokes this listener
        actionCallback?.let { callback ->
            googleMap?.setOnCameraIdleListener {
                googleMap?.setOnCameraIdleListener(null)
                callback.run()
            }
        }
    }

    fun addSourceMarker(source: LatLng, @DrawableRes markerRes: Int) =
        googleMap?.addMarker(
            MarkerOptions().icon(
                DeviceUtil.getBitmapDescriptor(
                    if (markerRes == 0) {
                        R.drawable.ic_location_pointer_red
                    } else {
                        markerRes
                    },
                ),
            ).position(
                source,
            ),
        )

    fun addCircle(
        radius: Int,
        latLng: LatLng,
        fillColor: Int,
        strokeColor: Int,
    ): Circle? {
        val brandColor = ThemeColors.getBrandColor()
        // A brand color, when present, overrides both passed colors: the stroke takes it directly
        // and the fill takes it through withAlpha with 51. The parameters are used only when
        // getBrandColor returns null.
        val strokeFinal = brandColor?.let { it } ?: strokeColor
        val fillFinal = brandColor?.let { ThemeColors.withAlpha(it, 51) } ?: fillColor
        return googleMap?.addCircle(
            CircleOptions()
                .radius(radius.toDouble())
                .center(latLng)
                .fillColor(fillFinal)
                .strokeColor(strokeFinal)
                .strokeWidth(DimensionUtil.dpToPx(2f).toFloat()),
        )
    }

    fun setGesturesEnabled(enabled: Boolean) {
        googleMap?.uiSettings?.setAllGesturesEnabled(enabled)
    }

    fun addPolyline(latLongList: List<LatLng>?): Polyline? {
        // Null or empty input returns null without touching the map.
        if (latLongList.isNullOrEmpty()) return null
        val polylineOptions = PolylineOptions()
        val polylineColor = ContextCompat.getColor(
            LocoApplication.getInstance(),
            R.color.polyline_blue,
        )
        stylePolyline(polylineOptions,polylineColor)

        // Each point is copied into a new LatLng in list order, which is the order the line is
        // drawn.
        latLongList.forEach { point ->
            polylineOptions.add(LatLng(point.latitude, point.longitude))
        }

        return googleMap?.addPolyline(polylineOptions)
    }

    private fun stylePolyline(polylineOptions: PolylineOptions?, polylineColor: Int) {
        polylineOptions?.color(polylineColor)
        // Width is given in screen pixels, not dp, so the line looks thinner on denser screens.
        polylineOptions?.width(13f)
        polylineOptions?.endCap(RoundCap())
    }

    fun clearPendingCallbacks() {
        // Passing null removes every callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)
    }
}
