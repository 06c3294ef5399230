/*
 * Wraps common Google Maps work for the app's screens: moving the camera, adding and styling
 * markers and polylines, decoding encoded polylines, turning coordinates into address text,
 * building info-window adapters and measuring distances. Most methods take a nullable GoogleMap
 * and do nothing, or return null or false, when it is absent. Vehicle marker icons come from
 * cached bitmaps in VehicleIconManager; custom icons are drawn inside a tinted, rotated circle
 * view, and other icons are scaled and rotated on the marker itself. The context and geocoder
 * properties must be assigned before any method that reads them is called.
 */
package com.ixlevio.common.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.maps.android.SphericalUtil
import com.ixlevio.R
import app.ui.binding.CustomMarkerBinding
import app.callback.ActionCallback
import app.map.marker.DeviceUtil
import app.ui.view.MenuHelper
import app.ui.view.scaleBitmap
import app.injector.repoAlt.VehicleIconManager
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

open class MapUtils {
    /**
     * Read for resources, layout inflation, colours and strings; it must be set before use or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    private var handler: Handler? = null
    /**
     * Used only by geocodeLatLng, so it must be set before any address lookup.
     */
    lateinit var geocoder: Geocoder

    private var infoWindowAdapter: GoogleMap.InfoWindowAdapter? = null
    /**
     * Together with lastColor and lastRotation, records the last icon addIconToMarker applied, so
     * an identical request can return early. There is one set of these values per MapUtils
     * instance, not one per marker.
     */
    private var vehicleIconDetail: VehicleIconDetail? = null
    var lastColor: Int? = null
    var lastRotation: Float? = null

    /**
     * Used in place of the current zoom when the camera position cannot be read.
     */
    val defaultZoom = 16f

    /**
     * Frames every point of the polyline with 300 px of padding and does nothing for a polyline
     * with no points. newLatLngBounds without a size throws if the map has not been laid out yet,
     * so the catch moves the camera at once, using the screen size and no padding.
     */
    fun moveCameraToPolyline(polyline: Polyline, googleMap: GoogleMap?) {
        boundsOfPolyline(polyline)?.let {
            googleMap?.let { mMap ->
                val cameraUpdate: CameraUpdate = CameraUpdateFactory.newLatLngBounds(it.build(), 300)
                try {
                    mMap.animateCamera(cameraUpdate)
                } catch (e: Exception) {
                    val mapWidth: Int = context.resources.displayMetrics.widthPixels
                    val mapHeight: Int = context.resources.displayMetrics.heightPixels
                    mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(it.build(), mapWidth, mapHeight, 0))
                }
            }
        }
    }

    /**
     * Returns a builder holding the south-west and north-east corners of the points' min/max box,
     * or null when the polyline has no points. For points (10, 20) and (12, 18), it includes (12,
     * 20) and (10, 18).
     */
    private fun boundsOfPolyline(polyline: Polyline): LatLngBounds.Builder? {
        var isPolylinePresent = false
        var maxLat: Double? = null
        var maxLng: Double? = null
        var minLat: Double? = null
        var minLng: Double? = null
        for (latLng in polyline.getPoints()) {
            maxLat = maxLat?.let { max(latLng.latitude, it) } ?: latLng.latitude

            minLat = minLat?.let { min(latLng.latitude, it) } ?: latLng.latitude

            maxLng = maxLng?.let { max(latLng.longitude, it) } ?: latLng.longitude

            minLng = minLng?.let { min(latLng.longitude, it) } ?: latLng.longitude

            isPolylinePresent = true
        }

        if (isPolylinePresent) {
            return LatLngBounds.Builder().apply {
                if (maxLat != null && maxLng != null) {
                    include(LatLng(maxLat, maxLng))
                }

                if (minLat != null && minLng != null) {
                    include(LatLng(minLat, minLng))
                }
            }
        } else {
            return null
        }
    }

    /**
     * setOnCameraIdleListener replaces any idle listener already on the map and stays installed,
     * so the callback also runs on later idle events, not only at the end of this animation.
     */
    fun moveCameraWithCallback(
        coordinate: LatLng,
        zoom: Float,
        googleMap: GoogleMap?,
        callback: ActionCallback?
    ) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(coordinate, zoom)
        googleMap?.animateCamera(cameraUpdate)
        googleMap?.let { mMap ->
            callback?.let { mCallback ->
                mMap.setOnCameraIdleListener { mCallback.run() }
            }
        }
    }


    /**
     * Recentres on latLng and keeps the current zoom level.
     */
    fun moveCameraKeepZoom(latLng: LatLng, googleMap: GoogleMap?) {
        val zoom = googleMap?.getCameraPosition()?.zoom ?: defaultZoom
        moveCameraToLatLng(latLng, googleMap, zoom)
    }

    fun moveCameraToLatLng(
        latLng: LatLng,
        googleMap: GoogleMap?,
        zoom: Float
    ) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * Keeps the current zoom and animates for duration milliseconds; the finish and cancel
     * callbacks do nothing.
     */
    fun animateCameraWithDuration(latLng: LatLng, googleMap: GoogleMap?, duration: Int) {
        val formattedZoom = googleMap?.getCameraPosition()?.zoom ?: defaultZoom
        val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, formattedZoom)
        googleMap?.animateCamera(
            update,
            duration,
            object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                }

                override fun onCancel() {}
            })
    }

    /**
     * Moves the camera with no animation, unlike moveCameraToLatLng.
     */
    fun jumpCameraTo(
        latLng: LatLng,
        googleMap: GoogleMap?,
        zoom: Float
    ) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    /**
     * Returns null without building an icon when the map is null. The anchor centres the icon on
     * the position, so the truck sits on the coordinate rather than above it.
     */
    fun addTruckMarker(
        source: LatLng,
        id: Int,
        googleMap: GoogleMap?
    ): Marker? {
        // Use the default truck icon if the provided id is 0
        val markerId = if (id == 0) R.drawable.ic_truck_default else id
        val markerOptions = googleMap?.let {
            MarkerOptions()
                .icon(DeviceUtil.getBitmapDescriptor(markerId))
                .position(source)
        } ?: return null

        markerOptions.anchor(0.5f, 0.5f)
        return googleMap.addMarker(markerOptions)
    }

    fun setMapPadding(googleMap: GoogleMap, left: Int, top: Int, right: Int, bottom: Int) {
        googleMap.setPadding(left, top, right, bottom)
    }

    /**
     * Width is in screen pixels; the round cap softens the last point of the line.
     */
    fun stylePolyline(polylineOptions: PolylineOptions, color: Int) {
        polylineOptions.apply {
            this.color(color)
            this.width(13f)
            this.endCap(RoundCap())
        }
    }

    fun setMarkerIcon(marker: Marker, resId: Int) {
        marker.setIcon(DeviceUtil.getBitmapDescriptor(resId))
    }

    /**
     * Skips all work when the detail, colour and bearing match the last applied values. The work
     * runs in a new coroutine on the main dispatcher, so the icon changes after this call returns.
     * Custom icons bake the bearing into the circle image and keep the marker unrotated; other
     * icons are scaled to 50 and rotated on the marker.
     */
    fun addIconToMarker(marker: Marker, vehicleIconDetail: VehicleIconDetail, bearing: Float? = 0f, color: Int? = 8) {
        if (vehicleIconDetail == this.vehicleIconDetail && color == lastColor && bearing == lastRotation) {
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            val cachedBitmap = if (vehicleIconDetail != null && color != null) {
                VehicleIconManager.getInstance().getCachedBitmap(vehicleIconDetail, color)
            } else {
                null
            }

            val bitmap = if (vehicleIconDetail.isCustom) {
                marker.setRotation(0f)
                cachedBitmap?.let { getMarkerIconWithCircle(bearing, it, color) }
            } else {
                marker.setRotation(bearing ?: 0f)
                scaleBitmap(cachedBitmap, 50)
            }

            // The last-applied values are stored only when a bitmap was produced, so a missing
            // cached bitmap leaves them unchanged and a later call with the same values tries
            // again.
            bitmap?.let { bitmapValue ->
                try {
                    val descriptor = BitmapDescriptorFactory.fromBitmap(bitmapValue)

                    marker.setIcon(descriptor)
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
                this@MapUtils.vehicleIconDetail = vehicleIconDetail
                this@MapUtils.lastColor = color
                this@MapUtils.lastRotation = bearing
            }
        }
    }

    /**
     * Returns the new centred marker, or null when the map is null or addMarker returns null.
     */
    fun addDefaultMarker(latLng: LatLng, googleMap: GoogleMap?) =
        googleMap?.let {
            val descriptor = DeviceUtil.getBitmapDescriptor(R.drawable.ic_truck_default)
            it.addMarker(MarkerOptions().position(latLng).icon(descriptor))?.apply {
                setAnchor(0.5f, 0.5f)
            }
        }

    /**
     * Rotation is applied only for non-custom icons, because a custom icon already shows the
     * bearing through its rotated circle. A null detail gets a null icon and no rotation.
     */
    fun applyMarkerIcon(marker: Marker, vehicleIconDetail: VehicleIconDetail?, bearing: Float?, color: Int?) {
        marker.setIcon(createMarkerIcon(vehicleIconDetail, bearing, color))
        if (vehicleIconDetail?.isCustom == false) {
            bearing?.let {
                marker.setRotation(it)
            }
        }
    }

    /**
     * Same rules as applyMarkerIcon, applied to options before the marker exists.
     */
    fun applyMarkerOptionsIcon(markerOptions: MarkerOptions, vehicleIconDetail: VehicleIconDetail?, bearing: Float?, color: Int?) {
        markerOptions.icon(createMarkerIcon(vehicleIconDetail, bearing, color))
        if (vehicleIconDetail?.isCustom == false) {
            bearing?.let {
                markerOptions.rotation(it)
            }
        }
    }

    fun setMarkerRotation(bearing: Float, marker: Marker) {
        marker.setRotation(bearing)
    }

    /**
     * Decodes the standard encoded polyline format and returns an empty list for null or empty
     * input. Input that ends inside a chunk runs past the end of the string and throws.
     */
    fun decodePolyline(encoded: String?): List<LatLng> {
        val polyline = mutableListOf<LatLng>()
        encoded?.let { encodedPolyline ->
            var index = 0
            var lat = 0
            var lng = 0
            // Each pass reads one latitude delta and then one longitude delta; lat and lng
            // accumulate these deltas in units of 1e-5 degrees.
            while (index < encodedPolyline.length) {
                var shift = 0
                var result = 0
                do {
                    // Each character minus 63 carries 5 data bits and a continuation flag (0x20)
                    // that says another chunk follows.
                    var b = encodedPolyline[index++].code - 63
                    result = result or (b and 0x1f shl shift)
                    shift += 5
                } while (b >= 0x20)
                // The lowest bit marks a negative value. 'A' (65) gives b = 2, result 2, delta 1;
                // '@' (64) gives result 1, which is odd, so delta = (0).inv() = -1.
                val dLatitude = if ((result and 1) != 0) (result shr 1).inv() else result shr 1
                lat += dLatitude
                shift = 0
                result = 0
                do {
                    var b = encodedPolyline[index++].code - 63
                    result = result or (b and 0x1f shl shift)
                    shift += 5
                } while (b >= 0x20)
                val dLongitude = if ((result and 1) != 0) (result shr 1).inv() else result shr 1
                lng += dLongitude
                // Dividing by 1E5 turns the running totals into degrees, so lat 3850000 becomes
                // 38.5.
                val dLatLng = LatLng(lat / 1E5, lng / 1E5)
                polyline.add(dLatLng)
            }
        }
        return polyline
    }

    /**
     * Returns null for an empty list without touching the map, and null when the map is null.
     */
    fun drawPolyline(
        cordinateList: MutableList<LatLng>,
        googleMap: GoogleMap?
    ): Polyline? {
        if (cordinateList.isEmpty())
            return null

        val polylineOptions = PolylineOptions()
        stylePolyline(
            polylineOptions,
            ContextCompat.getColor(context, R.color.polyline_blue)
        )
        for (i in 0..cordinateList.size - 1) {
            polylineOptions.add(LatLng(cordinateList[i].latitude, cordinateList[i].longitude))
        }
        return googleMap?.addPolyline(polylineOptions)
    }

    /**
     * A null location returns the "fetching" string. A stored address is returned untrimmed unless
     * it is blank or, after trimming and lowercasing, equals the unable-to-fetch text. Otherwise
     * the coordinates are reverse-geocoded, and the result is null when no coordinates exist.
     */
    fun getLocationText(location: Location?): String? {
        if (location == null) return context.getString(R.string.fetching_loc)
        val locationText = location.address
        if (!locationText.isNullOrEmpty()) {
            val address = locationText.trim { it <= ' ' }
            if (address.lowercase(Locale.getDefault()) != "unable to fetch location") {
                return locationText
            }
        }
        return location.latLng?.let {
            getAddressFromLatLng(it, false)
        }
    }

    fun getAddressFromLatLng(
        latLng: com.google.android.gms.maps.model.LatLng,
        isDetailed: Boolean
    ): String {
        val address = geocodeLatLng(latLng)
        if (address.isNotEmpty()) {
            var finalAddress: String
            val line1 = address[0].getAddressLine(0)
            val name = address[0].featureName ?: ""
            val sublocality = address[0].subLocality ?: ""
            val locality = address[0].locality ?: ""
            val state = address[0].adminArea ?: ""
            if (!isDetailed) {
                finalAddress = line1?.let {
                    String.format("%s", line1)
                } ?: context.getString(R.string.fetching_loc)
            } else {
                finalAddress = String.format("%s, %s %s, %s", name, sublocality, locality, state)
            }
            return finalAddress
        }
        return context.getString(R.string.fetching_loc)
    }

    /**
     * Asks for at most one result and turns an IOException or a null reply into an empty list, so
     * callers only have to check for emptiness.
     */
    private fun geocodeLatLng(latLng: LatLng): MutableList<Address> {
        return try {
            geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1) ?: mutableListOf()
        } catch (ex: IOException) {
            mutableListOf()
        }
    }

    /**
     * Offsets the centre by radius·√2 towards 225° and 45°, giving the corners of the square that
     * encloses the circle. A 1000 m radius puts each corner about 1414 m from the centre.
     */
    fun getCircleBounds(circle: Circle): LatLngBounds {
        val distance = circle.getRadius() * Math.sqrt(2.0)
        val southWest = SphericalUtil.computeOffset(circle.getCenter(), distance, 225.0)
        val northEast = SphericalUtil.computeOffset(circle.getCenter(), distance, 45.0)
        return LatLngBounds(southWest, northEast)
    }

    /**
     * The layout is inflated on every call. When infoWindowAdapter is set, it is returned and the
     * new view goes unused; otherwise a new adapter returns that one view for every marker.
     */
    fun createHistoryInfoWindow(): GoogleMap.InfoWindowAdapter {
        val infoView = LayoutInflater
            .from(context)
            .inflate(R.layout.item_history_player_marker, null)
        return infoWindowAdapter ?: object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View = infoView

            override fun getInfoContents(marker: Marker): View? {
                return null
            }

        }
    }

    /**
     * Returns null when the detail or colour is null or no bitmap is cached for them. Custom icons
     * are framed in the tinted, rotated circle; others are scaled to 50.
     */
    fun createMarkerIcon(vehicleIconDetail: VehicleIconDetail?, bearing: Float?, primaryColor: Int?): BitmapDescriptor? {
        val cachedBitmap = if (vehicleIconDetail != null && primaryColor != null) {
            VehicleIconManager.getInstance().getCachedBitmap(vehicleIconDetail, primaryColor)
        } else {
            null
        }

        return cachedBitmap?.let { bitmap ->
            when {
                vehicleIconDetail?.isCustom == true ->
                    getMarkerIconWithCircle(bearing, bitmap, primaryColor)?.let { scaledBitmap ->
                        BitmapDescriptorFactory.fromBitmap(scaledBitmap)
                    }
                else ->
                    scaleBitmap(bitmap, 50)?.let { scaledBitmap ->
                        BitmapDescriptorFactory.fromBitmap(scaledBitmap)
                    }
            }
        }
    }

    /**
     * Synchronized on this instance, so two callers never build marker bitmaps at the same time.
     * The method inflates a fresh view on each call.
     */
    @Synchronized
    private fun getMarkerIconWithCircle(
        bearing: Float?,
        iconBitmap: Bitmap,
        color: Int?
    ): Bitmap? {
        "getMarkerIconWithCircle: " + bearing
        val customMarkerViewBinding = CustomMarkerBinding.inflate(LayoutInflater.from(context))

        // A null colour or -1 leaves the arrow and outline in the colours the layout defines.
        color?.let {
            if (color != -1) {
                val background = customMarkerViewBinding.markerBackground

                val arrow = background.findRichPathByName("circle_arrow")
                val circle = background.findRichPathByName("circle_outline")
                val convertedColor = MenuHelper.resolveColor(color)
                arrow?.setFillColor(convertedColor)
                circle?.setFillColor(convertedColor)
            }
        }

        // Only the background, which holds the arrow, is rotated, so the vehicle image stays
        // upright while the arrow shows the heading.
        customMarkerViewBinding.markerBackground.rotation = bearing ?: 0f

        customMarkerViewBinding.markerImage.setImageBitmap(iconBitmap)

        // The view is never attached to a window, so it has to be measured with unspecified specs
        // and laid out by hand before it can draw.
        customMarkerViewBinding.root.measure(0, 0)

        customMarkerViewBinding.root.layout(
            0,
            0,
            customMarkerViewBinding.root.measuredWidth,
            customMarkerViewBinding.root.measuredHeight
        )

        // The bitmap is a fixed 72 dp square whatever the measured size, so view content beyond it
        // is clipped.
        val dpSize = DeviceUtil.dpToPx(72f, context).toInt()

        val bitmap = Bitmap.createBitmap(dpSize, dpSize, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        customMarkerViewBinding.root.background.draw(canvas)

        customMarkerViewBinding.root.draw(canvas)

        return bitmap
    }

    /**
     * Inflates one view and returns it for every marker, with the remarks icon set on the left of
     * the text.
     */
    fun createReportIssueInfoWindow(activity: Activity): GoogleMap.InfoWindowAdapter {
        val infoView = LayoutInflater
            .from(activity)
            .inflate(R.layout.layout_report_issue_window, null)

        val remarkIcon = ContextCompat.getDrawable(context, R.drawable.ic_remarks_blue)
        val tvReportIssue = infoView.findViewById<TextView>(R.id.tv_report_issue)
        tvReportIssue.setCompoundDrawablesWithIntrinsicBounds(remarkIcon, null, null, null)
        return object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker) = infoView

            override fun getInfoContents(marker: Marker) = null
        }
    }

    /**
     * The view is inflated once and reused; each time a window is shown, its text is set to that
     * marker's snippet.
     */
    fun createSpeedInfoWindow(activity: Activity): GoogleMap.InfoWindowAdapter {
        val infoMarkerView = LayoutInflater
            .from(activity)
            .inflate(R.layout.speed_marker_info_window, null)

        return object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View {
                val speedTextView = infoMarkerView.findViewById<TextView>(R.id.speed_tv)
                speedTextView.text = marker.getSnippet()
                return infoMarkerView
            }

            override fun getInfoContents(marker: Marker) = null
        }
    }

    /**
     * Returns false when there is no map or the projection call fails with RuntimeRemoteException,
     * rather than throwing.
     */
    fun isLatLngVisible(latLng: LatLng, googleMap: GoogleMap?): Boolean {
        if (googleMap == null) {
            return false
        }
        return try {
            val latLngBounds = googleMap.getProjection().getVisibleRegion().latLngBounds
            latLngBounds.contains(latLng)
        } catch (ex: RuntimeRemoteException) {
            false
        }
    }

    // Haversine distance in kilometres
    fun distanceKm(latLng1: LatLng, latLng2: LatLng): Double {
        // Uses the equatorial Earth radius in kilometres. Two equator points 1° of longitude apart
        // give c ≈ 0.017453 rad and about 111.32 km.
        val r = 6378.137
        val dlatRad = latLng2.latitude * Math.PI / 180 - latLng1.latitude * Math.PI / 180
        val dlonRad = latLng2.longitude * Math.PI / 180 - latLng1.longitude * Math.PI / 180
        val a = (sin(dlatRad / 2) * sin(dlatRad / 2)) +
                (cos(latLng1.latitude * Math.PI / 180) * cos(latLng2.latitude * Math.PI / 180)) *
                (sin(dlonRad / 2) * sin(dlonRad / 2))
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return (r * c)
    }
}
