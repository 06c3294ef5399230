/*
 * Shows a vehicle's trip history on a Google Map: summary totals, numbered stoppage markers and
 * geofence-entry markers that open an info window when tapped. Data arrives as EventBus events
 * handled on the main thread, is cached in timelineResponse or geofenceHistory, and is drawn
 * through showTimeline or showGeofences once a map has been set. attach sets context, view and
 * map, starts the fetch, redraws any cached data and installs the click listener. Each marker
 * carries a MarkerTag whose index points into stoppages or geofenceLocations, which onMarkerClick
 * uses to choose an info window. Events reach the handler only between registerEventBus and
 * unregisterEventBus.
 */
package app.vehicle.history

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.cards.repository.CardRepository
import app.di2.ServiceLocator
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.format.DateFormats
import app.map.marker.DateFormatter
import com.ixlevio.common.util.MapUtils as MapUtils2
import app.map.marker.ToastHelper
import app.passbook.errors.PassbookException
import f.k.history.analytics.HistoryAnalytics
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceLocationDataClass
import com.ixlevio.vehicle1.history.timelineresponsemodel.StoppageHistoryDataClass
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import com.ixlevio.vehicle1.passbook.PassbookController
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class VehicleHistoryMap {
    /**
     * Set only in attach; building geofence locations, numbered icons and stoppage info windows
     * all read it, so they throw UninitializedPropertyAccessException if they run before attach.
     */
    lateinit var context: Context
    /**
     * Must be assigned before any geofence markers are added, because addGeofenceMarkers reads it
     * without a check.
     */
    lateinit var mapUtils: MapUtils2
    private var view: View? = null
    private var googleMap: GoogleMap? = null
    /**
     * Replaced whole on each showStoppages; the entry at index i belongs to the stoppage marker
     * tagged with i.
     */
    private var stoppages: MutableList<StoppageHistoryDataClass>? = null
    /**
     * Keeps the last timeline received so attach can draw it again when it runs after the event.
     */
    var timelineResponse: TimeLineResponse? = null
    var geofenceHistory: GeofenceHistory? = null
    @JvmField
    var helper: CardRepository? = null
    /**
     * Built in the same order as stoppages, so marker i shows stoppage i with the number i + 1.
     */
    var stoppageMarkers: MutableList<Marker>? = null
    /**
     * Holds only geofence entry alerts that have coordinates; marker tags index into this list.
     */
    var geofenceLocations: List<GeofenceLocationDataClass>? = null
    var geofenceMarkers: MutableList<Marker>? = null

    /**
     * One listener serves every marker on the map. Returning true consumes the tap; returning
     * false lets the map run its default behaviour.
     */
    private fun setMarkerClickListener(mapDisplay: GoogleMap) {
        mapDisplay.setOnMarkerClickListener { marker ->
            return@setOnMarkerClickListener onMarkerClick(mapDisplay, this, marker)
        }
    }

    private fun onMarkerClick(
        mapDisplay: GoogleMap,
        historyMap: VehicleHistoryMap,
        marker: Marker
    ): Boolean {
        // Untagged markers return false here, so the map handles them in its default way.
        val markerTag = marker.tag as MarkerTag? ?: return false
        // The match is exact, so a tag must equal one of these literals character for character,
        // including the leading space of the truck tag.
        return when (markerTag.tag) {
            "start_tag" -> {
                historyMap.trackEvent(AnalyticsKeys.startTag())
                true
            }
            "end_tag" -> {
                historyMap.trackEvent(AnalyticsKeys.endTag())
                true
            }
            " truck tag" -> {
                historyMap.trackEvent(AnalyticsKeys.truckTag())
                true
            }
            "geofence marker tag" -> {
                // The info window adapter applies to the whole map, so it is replaced before each
                // window opens. An index outside geofenceLocations yields a null adapter, which
                // brings back the map's default window.
                mapDisplay.setInfoWindowAdapter(markerTag.value?.let { position ->
                    geofenceLocations?.getOrNull(position)
                        ?.let { historyMap.createGeofenceAdapter(it) }
                })
                marker.showInfoWindow()
                historyMap.trackEvent(AnalyticsKeys.geofenceMarker())
                true
            }
            "stoppage marker tag" -> {
                // With stoppages null the bound is -1, so no index passes. With 3 stoppages, index
                // 2 opens a window and index 3 does nothing, but the tap is still consumed.
                markerTag.value?.let { position ->
                    if (position < (historyMap.stoppages?.size ?: -1)) {
                        mapDisplay.setInfoWindowAdapter(historyMap.stoppages?.let { it[position] }
                            ?.let { historyMap.createStoppageAdapter(it) })
                        marker.showInfoWindow()
                        historyMap.trackEvent(AnalyticsKeys.stoppageMarker())
                    }
                }
                true
            }
            else -> false
        }
    }

    /**
     * The adapter keeps this instance so it can read context from it when the window is built.
     */
    fun createStoppageAdapter(shdc: StoppageHistoryDataClass): GoogleMap.InfoWindowAdapter {
        return StoppageInfoAdapter(shdc, this)
    }

    fun createGeofenceAdapter(geofenceLocation: GeofenceLocationDataClass): GoogleMap.InfoWindowAdapter {
        return GeofenceInfoAdapter(geofenceLocation)
    }

    class GeofenceInfoAdapter(private val geofenceLocation: GeofenceLocationDataClass) :
        GoogleMap.InfoWindowAdapter {
        /**
         * Returning null keeps the map's default window frame, with getInfoContents supplying the
         * inner view.
         */
        override fun getInfoWindow(marker: Marker): View? {
            return null
        }

        override fun getInfoContents(marker: Marker): View? {
            // Inflates with the application context, not the context set in attach.
            val context = LocoApplication.applicationContext()
            val inflater = LayoutInflater.from(context)
            val v: View = inflater.inflate(R.layout.dialog_geofence_history, null)
            val locationAddress =
                v.findViewById<TextView>(R.id.geofence_location_address_tv)
            val geofenceEntryTv =
                v.findViewById<TextView>(R.id.geofence_entry_tv)
            locationAddress.text = geofenceLocation.address
            var timeToDisplay: String? = null
            // The time is in seconds, so it is multiplied by 1000 to get milliseconds. The text is
            // the elapsed time, a comma, then the clock time. When time is null the text view is
            // set to null.
            geofenceLocation.time?.let {
                timeToDisplay = String.format(
                    "%s,%s",
                    DateFormatter.formatElapsed(it.toLong() * 1000).toString(),
                    DateFormats.formatTimeOnly()
                        .format(Date(it.toLong() * 1000))
                )
            }
            geofenceEntryTv.text = timeToDisplay
            return v
        }
    }

    class StoppageInfoAdapter(
        private val stoppage: StoppageHistoryDataClass,
        private val historyMap: VehicleHistoryMap
    ) : GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? {
            return null
        }

        override fun getInfoContents(marker: Marker): View? {
            val context = LocoApplication.applicationContext()
            val inflater = LayoutInflater.from(context)
            val v: View = inflater.inflate(R.layout.dialog_stoppage, null)
            val stoppedTime = v.findViewById<TextView>(R.id.stopped_time_tv)
            val stoppedLocation = v.findViewById<TextView>(R.id.stopped_location_tv)
            val stoppedDate = v.findViewById<TextView>(R.id.stoppage_date_tv)
            stoppedLocation.text = stoppage.locationAddress
            stoppedDate.text = stoppage.stoppageDate
            // The stopped_for string resource, then a space, then the difference text built in
            // buildStoppages.
            stoppedTime.text =
                historyMap.context.resources.getString(R.string.stopped_for) + " " +
                        stoppage.stoppageTimeDifference
            return v
        }
    }

    /**
     * Each of the three layouts contains its own value_text_view. Every lookup uses safe calls, so
     * a missing view or a null root view just leaves that value unset.
     */
    private fun updateSummary(timelineResponse: TimeLineResponse) {
        val totalTravelLayout = view?.findViewById<View>(R.id.total_travel_layout)
        val totalStoppageLayout = view?.findViewById<View>(R.id.stoppage_layout)
        val totalDistanceLayout = view?.findViewById<View>(R.id.distace_travel_layout)

        val totalTravelLayoutValueTV =
            totalTravelLayout?.findViewById<TextView>(R.id.value_text_view)
        val totalStoppageLayoutValueTV =
            totalStoppageLayout?.findViewById<TextView>(R.id.value_text_view)
        val totalDistanceLayoutValueTV =
            totalDistanceLayout?.findViewById<TextView>(R.id.value_text_view)

        val motion = timelineResponse.motion
        // The totals are counts of seconds passed to formatValue as strings; an empty formatted
        // result is shown as "-".
        val timeInSeconds = timelineResponse.motion?.totalRunningTime?.value?.toString()
        val totalTravel = DateFormatter.formatValue(timeInSeconds, true, true)

        val totalStoppageSeconds = timelineResponse.motion?.totalStoppageTime?.value.toString()
        val totalStoppage = DateFormatter.formatValue(totalStoppageSeconds, true, true)

        totalDistanceLayoutValueTV?.text = motion?.totalDistance?.stringValueWithUnit
        if (totalTravel.isEmpty()) {
            totalTravelLayoutValueTV?.text = "-"
        } else {
            totalTravelLayoutValueTV?.text = totalTravel
        }
        if (totalStoppage.isEmpty()) {
            totalStoppageLayoutValueTV?.text = "-"
        } else {
            totalStoppageLayoutValueTV?.text = totalStoppage
        }
    }

    /**
     * Events whose passbookState is HISTORY or LIVE_DATA are ignored. The rest are dispatched on
     * message and payload type, and a message whose payload has the wrong type has no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getVehicleHitsoryData(vehicleDetailEventBus: PassbookException) {
        if (vehicleDetailEventBus.passbookState == PassbookController.PassbookType.HISTORY
            || vehicleDetailEventBus.passbookState == PassbookController.PassbookType.LIVE_DATA
        ) {
            return
        }
        if (vehicleDetailEventBus.message.equals("timeline_data_received")
            && vehicleDetailEventBus.getObject() is TimeLineResponse) {
            // Stored before drawing so that attach can replay it if the map is not set yet.
            timelineResponse = (vehicleDetailEventBus.getObject() as TimeLineResponse)
            timelineResponse?.let { showTimeline(it) }
        } else if (vehicleDetailEventBus.message.equals("timeline_data_not_received")
            && vehicleDetailEventBus.getObject() is String) {
            ToastHelper.showShortToast(vehicleDetailEventBus.getObject().toString())
        } else if (vehicleDetailEventBus.message.equals("geofence_history_data_received") &&
            vehicleDetailEventBus.getObject() is GeofenceHistory) {
            geofenceHistory = (vehicleDetailEventBus.getObject() as GeofenceHistory)
            geofenceHistory?.let { showGeofences(it) }
        } else if (vehicleDetailEventBus.message.equals("geofence_history_data_not_received") &&
            vehicleDetailEventBus.getObject() is String) {
            ToastHelper.showShortToast(vehicleDetailEventBus.getObject().toString())
        }
    }

    /**
     * Replaces geofenceLocations even when nothing can be drawn. Markers are added only when the
     * map is set and the list is not empty.
     */
    fun showGeofences(geofenceHistory: GeofenceHistory) {
        geofenceLocations = geofenceHistory.let {
            it.alerts?.let { alerts -> buildGeofenceLocations(alerts) }
        }
        geofenceLocations?.let { locations ->
            if (locations.isNotEmpty()) {
                this.googleMap?.let { addGeofenceMarkers(it, locations) }
            }
        }
    }

    /**
     * Destructuring relies on Alert's component order: date, type, location, polygon. Only alerts
     * whose type equals the geofence_entry_history string are kept, and only those with both
     * coordinates. Positions in the returned list are the indices stored in marker tags.
     */
    private fun buildGeofenceLocations(data: List<Alert>): List<GeofenceLocationDataClass> {
        val geofenceLocationList: MutableList<GeofenceLocationDataClass> =
            arrayListOf()
        if (data.isNotEmpty()) {
            for ((alertDate, alertType, location, polygon) in data) {
                if (alertType != context.resources.getString(R.string.geofence_entry_history)) {
                    continue
                }
                val latLng: LatLng?
                if (location?.geofenceHistorylat != null && location.geofenceHistorylong != null) {
                    // Both coordinates were checked just above, so this always yields a LatLng.
                    latLng = location.geofenceHistorylat?.let { latitude ->
                        location.geofenceHistorylong?.let { longitude ->
                            LatLng(
                                latitude,
                                longitude
                            )
                        }
                    }
                    val name: String? = polygon?.geofenceHistoryname
                    val geofenceLocation =
                        GeofenceLocationDataClass(latLng, name, alertDate)
                    geofenceLocationList.add(geofenceLocation)
                }
            }
        }
        return geofenceLocationList
    }

    /**
     * The !! on latLng holds for lists from buildGeofenceLocations, which only adds entries that
     * have coordinates.
     */
    private fun addGeofenceMarkers(mapDisplay: GoogleMap, geofenceLocations: List<GeofenceLocationDataClass>) {
        geofenceMarkers = ArrayList(geofenceLocations.size)
        for (i in 0 until geofenceLocations.size) {
            geofenceMarkers?.add(mapDisplay.addMarker(
                geofenceLocations[i].latLng?.let {
                    MarkerOptions().position(
                        it
                    )
                }!!)!!)
            // The marker for location i was just appended, so get(i) returns it and tags it with
            // the same index.
            if (geofenceMarkers?.isNotEmpty() == true) {
                geofenceMarkers?.get(i)?.tag = MarkerTag("geofence marker tag", i)
                geofenceMarkers?.get(i)
                    ?.let { marker ->
                        mapUtils.setMarkerIcon(
                            marker, R.drawable.ic_geofence_pointer
                        )
                    }
            }
        }
    }

    /**
     * The summary and the stoppages both come from the same response.
     */
    fun showTimeline(timelineResponse: TimeLineResponse) {
        updateSummary(timelineResponse)
        showStoppages(timelineResponse)
    }

    /**
     * A response with no timeline sets stoppages to null, which leaves the map without stoppage
     * markers.
     */
    fun showStoppages(timelineResponse: TimeLineResponse) {
        stoppages = timelineResponse.let {
            it.timeline?.let { timelineList -> buildStoppages(timelineList) }
        }
        stoppages?.let { stoppages ->
            this.googleMap?.let { addStoppageMarkers(it, stoppages) }
        }
    }

    /**
     * latLng, values, stoppageTiming and stoppageTimeDifference carry over between entries, so an
     * entry missing one of them reuses the previous entry's value. For example, an entry with no
     * sequence repeats the last coordinate.
     */
    private fun buildStoppages(data: List<Timeline>): MutableList<StoppageHistoryDataClass>  {
        val stoppageList: MutableList<StoppageHistoryDataClass> = ArrayList()
        if (data.isNotEmpty()) {
            var latLng: LatLng? = null
            var values = ""
            var stoppageTiming = ""
            var stoppageTimeDifference = ""
            for (model in data) {
                val (timeDiff, startTime, sequence, _, _, locationName) = model
                // The sequence is "lat,lng", so "12.5,77.3" becomes LatLng(12.5, 77.3). A part
                // that is not a number throws NumberFormatException.
                if (!sequence.isNullOrEmpty() && sequence.contains(",")) {
                    val splitLatLng = sequence.split(",").toTypedArray()
                    val lat = splitLatLng[0].toDouble()
                    val lng = splitLatLng[1].toDouble()
                    latLng = LatLng(lat, lng)
                }
                locationName?.let { values = it }
                if (startTime != null && timeDiff != null) {
                    val date = Date(startTime.toLong() * 1000)
                    val simpleDateFormat = DateFormats.formatTimeOnly()
                    stoppageTiming = String.format(
                        "%s,%s",
                        DateFormatter.formatElapsed(startTime.toLong() * 1000).toString(),
                        simpleDateFormat.format(date)
                    )
                    // The difference is startTime minus timeDiff. For example, 5000 and 3200 pass
                    // "1800" to formatValue. It is recomputed only when both values are nonzero.
                    if(startTime != 0 && timeDiff != 0){
                        stoppageTimeDifference = DateFormatter.formatValue(
                            (startTime - timeDiff).toString(), false, onlyText = true)
                    }
                }
                if (latLng != null) {
                    // Points whose latitude or longitude is exactly 0.0 are left out, so indices
                    // count only the stoppages that were kept.
                    if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                        stoppageList.add(
                            StoppageHistoryDataClass(
                                latLng,
                                values,
                                stoppageTiming,
                                stoppageTimeDifference
                            )
                        )
                    }
                }
            }
        }
        return stoppageList
    }

    /**
     * Icons are numbered from 1, while tags keep the zero-based index that onMarkerClick uses to
     * look up stoppages. The !! on latlong holds because buildStoppages always supplies a
     * coordinate.
     */
    private fun addStoppageMarkers(
        mapDisplay: GoogleMap,
        stoppages: MutableList<StoppageHistoryDataClass>
    ) {
        if (stoppages.isNotEmpty()) {
            stoppageMarkers = ArrayList(stoppages.size)
            for (i in 0 until stoppages.size) {
                (stoppageMarkers as ArrayList<Marker>).add(
                    mapDisplay.addMarker(
                    MarkerOptions().icon(createNumberedIcon(i + 1))
                        .position(stoppages[i].latlong!!)
                )!!)
                if (stoppageMarkers?.isNotEmpty() == true) {
                    stoppageMarkers?.get(i)?.tag = MarkerTag("stoppage marker tag", i)
                }
            }
        }
    }

    /**
     * Draws the stoppage number on top of the ic_stopped_bg_1 background image.
     */
    private fun createNumberedIcon(pos: Int): BitmapDescriptor {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_stopped_bg_1)
        // Bitmaps decoded from resources are immutable and Canvas needs a mutable one, so the
        // number is drawn on an ARGB_8888 copy.
        val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutableBitmap)
        val paint = TextPaint()
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        paint.textAlign = Paint.Align.CENTER
        // Numbers of 100 or more use 7sp instead of 12sp so that three digits fit on the
        // background.
        val value = if (pos >= 100) {
            7f
        } else {
            12f
        }
        // Converts sp to pixels for the display. At density 3 with font scale 1, 12sp gives 36px.
        val textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, value, context.resources.displayMetrics).toInt()
        paint.textSize = textSize.toFloat()
        val xPos = canvas.width / 2f
        // The text is centred horizontally, and its baseline sits three quarters of the way down
        // the bitmap.
        val yPos = canvas.height * 3 / 4f
        canvas.drawText(pos.toString(), xPos, yPos, paint)
        return BitmapDescriptorFactory.fromBitmap(mutableBitmap)
    }

    fun fetchTimeline(assetUuid: Long, context: Context) {
        // Passes this instance to the repository obtained for the asset.
        ServiceLocator.getInstance().provideAlertRepository(assetUuid, context).inject(this)
    }

    fun attach(
        googleMap: GoogleMap,
        view: View,
        assetUuid: Long
    ) {
        // context must be set before fetchTimeline, which receives it. view and googleMap are set
        // after the fetch call, followed by the replay of any cached data.
        context = view.context
        fetchTimeline(assetUuid, context)
        this.view = view
        this.googleMap = googleMap
        timelineResponse?.let { showTimeline(it) }
        geofenceHistory?.let { showGeofences(it) }
        setMarkerClickListener(googleMap)
    }

    /**
     * Pairs with unregisterEventBus; between the two calls getVehicleHitsoryData receives events
     * on the main thread.
     */
    fun registerEventBus() {
        registerEventBus(this)
    }

    /**
     * Every marker tap is logged with the same category and action; only the value tells the taps
     * apart.
     */
    fun trackEvent(value: String) {
        HistoryAnalytics.logKeyValueEvent(
            AnalyticsKeys.category(), AnalyticsKeys.action(), value
        )
    }

    fun unregisterEventBus() {
        unregisterEventBus(this)
    }
}
