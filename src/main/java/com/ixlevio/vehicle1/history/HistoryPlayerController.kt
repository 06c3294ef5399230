/*
 * Replays a vehicle's recorded route on a Google map. A seek bar indexes the movement list, a
 * marker follows the selected point, and a MovementPlayer animates between consecutive points,
 * with this controller passed to it as its MarkerHandler. initPlayback must run first: it stores
 * the layout, map and movements, requests the vehicle icon, places the marker and wires the seek
 * bar, speed spinner and play/pause button. Icon and address results arrive as EventBus posts,
 * which reach the two subscriber methods only between registerEventBus and unregisterEventBus.
 * onDestroy, bound to ON_DESTROY, drops the player, views and map references.
 */
package com.ixlevio.vehicle1.history

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.cards.repository.CardRepository
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.di2.ServiceLocator
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.format.DateFormats
import app.map.marker.DateFormatter
import com.ixlevio.common.util.MapUtils as MapUtils2
import app.map.marker.ToastHelper
import app.passbook.errors.InvalidStateException
import app.passbook.errors.PassbookException
import app.vehicle.history.CoordinateInfoDialog
import app.vehicle.history.MarkerHandler
import app.vehicle.history.MarkerTag
import app.vehicle.history.MovementPlayer
import app.vehicle.history.PolyLineData
import vehicle.repository.VehicleRepository
import f.k.history.analytics.HistoryAnalytics
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoImageButton
import com.ixlevio.common.widget.LocoSeekBar
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.VehicleDetails
import java.util.Date
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HistoryPlayerController : MarkerHandler, LifecycleObserver {

    /**
     * Set only through setVehicleIconDetail. While it is null the marker keeps the default icon
     * from addDefaultMarker, and seek moves do not restyle or rotate it.
     */
    private var vehicleIconDetail: VehicleIconDetail? = null

    /**
     * Stays false until the first ACTION_DOWN on the spinner. trackPlaybackEvent logs nothing
     * before then, so selection callbacks that happen before any touch are not reported.
     */
    private var spinnerTouched = false

    /**
     * Set together on the first play/pause press. Nothing here clears them, so elapsedTime
     * measures from that first press even across release().
     */
    private var startTimeRecorded = false
    private var startTime: Long? = null

    /**
     * Gives whole seconds since the first play/pause press as a decimal string for DateFormatter,
     * or 0 before any press. For example, 125,400 ms becomes 125, which is passed as "125".
     */
    val elapsedTime: String
        get() {
            val milliSeconds =
                if (startTime == null) 0L else System.currentTimeMillis() - startTime!!
            val seconds = (milliSeconds / 1000)
            return DateFormatter.convertDateTimeFromDuration(seconds.toString(), false, true)
        }

    /**
     * Initialising the map variables.
     *
     * 1. routePolyline : is the current polyline that is in the map
     * 2. historyPlayer: is the polyline coordinates iterator that iterates the coordinates
     * 3. googleMap : is the current google map
     * 4. vehicle id: is the current vehicle id used to fetch the vehicle icon details.
     *
     */

    private var polylineList: PolylineList? = null
    /**
     * The last point the seek bar landed on with both coordinates present. The address handler
     * fills the coordinate dialog for this point.
     */
    private var selectedLocation: PolyLineData? = null
    private var vehicleId: Long = 0

    private var googleMap: GoogleMap? = null
    var routePolyline: Polyline? = null
    private var historyPlayer: MovementPlayer? = null
    /**
     * Starts at (0,0). initPlayback places the marker here first, and initSeekBar then moves the
     * marker to the first movement and stores that point.
     */
    private var currentLatLng: LatLng = LatLng(0.0, 0.0)
    private var playbackMarker: Marker? = null
    private var playPauseButton: LocoImageButton? = null

    private var seekBar: SeekBar? = null
    private var seekBarLayout: View? = null
    private var spinner: Spinner? = null


    /**
     * The orientation of the last seek position. setVehicleIconDetail reuses it, so an icon that
     * arrives late still shows the current heading.
     */
    private var markerRotation = 0f

    //info windows and coordinates
    private var coordinateDialogPresenter: CoordinateInfoDialog? = null
    private var coordinateInfoShown = false

    /**
     * Records whether the button is in its playing state. isReady reports it, and pausePlayback
     * deliberately leaves it unchanged.
     */
    private var playing = false
    /**
     * Captured from playing when the coordinate dialog opens. reset() then either resumes playback
     * or keeps it paused.
     */
    private var resumeOnPlay = false
    private var selectionChanged = false
    private var selectedSpeedFactor: String? = null
    /**
     * The speed multiplier chosen in the spinner and returned by getState. The default of 1
     * matches spinner position 4.
     */
    private var playbackSpeed: Int = 1

    /**
     * Resolved once at construction through the application singleton. onItemSelected reads
     * indices 0 to 4, so the array needs at least five entries.
     */
    private val speedFactors = LocoApplication.getInstance().resources.getStringArray(R.array.player_speed_factor)

    //injected
    @Inject
    lateinit var mapUtils: MapUtils2

    /**
     * Injected members must be set before initPlayback, because updatePlaybackMarker already calls
     * mapUtils.
     */
    @Inject
    lateinit var cardsHttpApiService: CardRepository

    @Inject
    lateinit var vehicleIconDetailRepository: VehicleRepository

    /**
     * Builds a one-element list holding "lat,lng", or an empty list when either value is null. For
     * example, "12.9" and "77.6" give ["12.9,77.6"].
     */
    private fun buildCoordinateParams(latitude: String?, longitude: String?): ArrayList<String> {
        val coordinates = ArrayList<String>()
        if (latitude != null && longitude != null) {
            coordinates.add(String.format("%s,%s", latitude, longitude))
        }
        return coordinates
    }

    /**
     * Skips points that lack either coordinate. The result can therefore be shorter than the
     * input, and its indices may not match seek bar positions.
     */
    fun getLatLngList(locationList: List<PolyLineData>): List<LatLng> {
        val latLngList = ArrayList<LatLng>()
        for (location in locationList) {
            val lat = location.getLatitude()
            val lng = location.getLongitude()
            if (lat != null && lng != null) {
                latLngList.add(LatLng(lat.toDouble(), lng.toDouble()))
            }
        }
        return latLngList
    }

    /**
     * Does nothing unless the address, the location and a non-empty movement list are all present.
     * The time passed to the dialog comes from the first movement, not from the selected location.
     */
    private fun updateCoordinateAddress(address: GetCoordinateAddress?, location: PolyLineData?) {
        if (address != null && location != null) {
            val movements = polylineList?.movements
            if (movements != null && !movements.isEmpty()) {
                val time: Long? = movements[0].getTime()
                coordinateDialogPresenter?.setData(address, location, time)
            }
        }
    }

    fun initPlayback(
        completeSeekBarLayout: View,
        map: GoogleMap,
        polylineList: PolylineList,
        vehicleId: Long
    ) {
        // Needs only the id and the context, so it can run before the fields below are assigned.
        requestVehicleIcon(vehicleId, completeSeekBarLayout.context)
        seekBarLayout = completeSeekBarLayout
        googleMap = map
        this.polylineList = polylineList
        this.vehicleId = vehicleId
        requestVehicleIconDetails()
        // The marker must exist before initSeekBar, which only repositions it to the first
        // movement.
        updatePlaybackMarker(currentLatLng)
        initSeekBar()
        initPlayPauseButton(completeSeekBarLayout)
    }

    /**
     * True after initPlayback until onDestroy clears the layout and map references.
     */
    fun isPlaybackInitialized(): Boolean {
        return seekBarLayout != null && googleMap != null && polylineList != null
    }

    private fun initPlayPauseButton(playbackLayout: View) {
        val playPauseButton = playbackLayout.findViewById<LocoImageButton>(R.id.play_pause_button)
        this.playPauseButton = playPauseButton
        // Each click passes a fresh copy of the movements, or null when no list is set, in which
        // case the press only records the start time.
        playPauseButton?.setOnClickListener { v -> handlePlayPause(v as ImageButton, polylineList?.movements?.let { ArrayList(it) }) }
    }

    private fun handlePlayPause(
        imageButton: ImageButton?,
        polyinePositions: ArrayList<PolyLineData>?
    ) {

        // The start time is taken only once, so elapsedTime counts from the very first press.
        if (!startTimeRecorded) {
            startTime = System.currentTimeMillis()
            startTimeRecorded = true
        }

        val seekBarProgress = seekBarProgress
        // Despite its name, this holds the seek position as a percentage of the movement count,
        // from calculateProgressPercent. It is logged under the speed key.
        val speed = seekBarProgress?.let { calculateProgressPercent(it, polyinePositions) }
        if (polyinePositions != null) {
            // The player is built lazily on the first press with a non-empty list. release() and
            // onDestroy null it, so the next press builds a new player.
            if (historyPlayer == null && !polyinePositions.isEmpty()) {
                //history_player for Map
                googleMap?.let { historyPlayer = MovementPlayer(it, polyinePositions, this) }
            }
            var playbackState: String? = null
            var eventBusName = ""
            if (!playing) {
                playbackState = AnalyticsKeys.playbackStarted()
                eventBusName = elapsedTime
                imageButton?.setImageResource(R.drawable.ic_pause)

                // Branches are checked in this order. A paused player with a seek position above 1
                // restarts from that index, and other paused cases resume in place. An idle player
                // with a seek position above 1 starts from that index, otherwise it plays from the
                // start. For example, pausing and then dragging to 10 gives moveToProgress(10),
                // which animates from point 10 to point 11.
                if (historyPlayer?.isPaused() == true && seekBarProgress != null && seekBarProgress > 1) {
                    moveToProgress(seekBarProgress)
                } else if (historyPlayer?.isPaused() == true) {
                    historyPlayer?.resumeAnimation()
                } else if (historyPlayer?.isRunning() == false && seekBarProgress != null && seekBarProgress > 1) {
                    moveToProgress(seekBarProgress)
                } else if (historyPlayer?.isRunning() == false) {
                    historyPlayer?.playAnimator()
                }
                playing = true

            } else {
                playbackState = AnalyticsKeys.playbackPaused()
                eventBusName = elapsedTime

                imageButton?.setImageResource(R.drawable.ic_play_blue_button_circle)
                historyPlayer?.pauseAnimation()
                playing = false
            }

            // playbackState is always set by one of the branches above, so every press inside this
            // block logs an event carrying the elapsed-time string.
            playbackState?.let {
                val properties = AnalyticsEventBuilder()
                    .put(AnalyticsKeys.speedKey(), speed.toString())
                    .put(AnalyticsKeys.elapsedKey(), eventBusName)
                HistoryAnalytics.logEventWithProperties(playbackState, properties)
            }
        }
    }

    /**
     * Returns 0 for a null or empty list or for progress 0. For example, progress 25 with 200
     * positions gives 25/200×100, which is 12.
     */
    private fun calculateProgressPercent(progress: Int, polyinePositions: ArrayList<PolyLineData>?): Int {
        return if (polyinePositions == null || polyinePositions.isEmpty()) 0 else if (progress == 0) 0 else (progress.toDouble() / polyinePositions.size * 100).toInt()
    }

    /**
     * Runs inside every initSeekBar call, at init and on each release(). The adapter and listeners
     * are rebuilt each time, and the selection is set back to position 4.
     */
    private fun initSpinner() {
        spinner = seekBarLayout?.findViewById(R.id.playback_spinner)
        val speedListAdapter = ArrayAdapter(LocoApplication.getInstance().applicationContext, R.layout.playback_spinnerlist_item, speedFactors)
        speedListAdapter.setDropDownViewResource(R.layout.playback_spinner_list)
        spinner?.adapter = speedListAdapter
        spinner?.setSelection(4)
        // Returning false lets the spinner still handle the touch and open its list. The logged
        // value is the text of the spinner's first child view.
        spinner?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                spinnerTouched = true
                trackPlaybackEvent(AnalyticsKeys.spinnerTouch(), (spinner?.getChildAt(0) as TextView).text.toString())
            }
            false
        }

        spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Reads the spinner's own selected position. Any position outside 0 to 4 leaves
                // playbackSpeed and selectedSpeedFactor as they were.
                val position = spinner?.selectedItemPosition
                selectionChanged = false
                spinner?.setBackgroundColor(LocoApplication.getInstance().applicationContext.resources.getColor(R.color.white))
                when {
                    position != null && position == 0 -> {
                        playbackSpeed = 50//50x play speed
                        selectedSpeedFactor = speedFactors[0]
                    }
                    position != null && position == 1 -> {
                        playbackSpeed = 10//10x play speed
                        selectedSpeedFactor = speedFactors[1]
                    }
                    position != null && position == 2 -> {
                        playbackSpeed = 5//5x play speed
                        selectedSpeedFactor = speedFactors[2]
                    }
                    position != null && position == 3 -> {
                        playbackSpeed = 2 //2x play speed
                        selectedSpeedFactor = speedFactors[3]
                    }
                    position != null && position == 4 -> {
                        playbackSpeed = 1  //1x play speed
                        selectedSpeedFactor = speedFactors[4]
                    }
                }
                // Only reaches analytics once the user has touched the spinner.
                trackPlaybackEvent(AnalyticsKeys.speedChanged(), selectedSpeedFactor)
            }
        }
    }

    /**
     * Each call replaces the previous seek bar listener, so only one set of callbacks is active.
     */
    private fun initSeekBarListener() {
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (polylineList == null) {
                    return
                }
                // Progress is used directly as an index into the movements. initSeekBar sets the
                // bar's max to size minus 1 so that the two stay aligned.
                val polylineLocation = polylineList?.movements?.get(progress) ?: return
                setState(progress)
                val lat = progress.toString()
                val latitude = polylineLocation.getLatitude() ?: return
                val longitude = polylineLocation.getLongitude() ?: return
                selectedLocation = polylineLocation
                val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                playbackMarker?.setPosition(latLng)
                // This tag marks the marker as the playback marker for the tag checks in the
                // info-window logic below.
                playbackMarker?.setTag(MarkerTag(" truck tag", 0))
                val orientation = polylineLocation.getOrientation()
                if (orientation != null) {
                    markerRotation = orientation.toFloat()

                    var vehicle = playbackMarker
                    var vehicleDetail = vehicleIconDetail
                    if (vehicle != null && vehicleDetail != null) {
                        // A custom icon is redrawn through mapUtils with the new rotation. A
                        // standard icon is simply rotated on the marker.
                        if (vehicleDetail.isCustom) {
                            mapUtils.addIconToMarker(vehicle, vehicleDetail, markerRotation, 8)
                        } else {
                            vehicle.setRotation(markerRotation)
                        }
                    }
                }

                //Move the camera when the position is not visible
                val latLngVisible: Boolean = mapUtils.isLatLngVisible(latLng, googleMap)
                // The camera moves only when the point is off screen, so small steps do not keep
                // re-centring the map.
                if (!latLngVisible) {
                    mapUtils.animateCameraWithDuration(latLng, googleMap, 50)
                }

                // A fresh info-window adapter is built on every move and filled with this point's
                // time and speed before it is installed on the map.
                val mapWindow = mapUtils.createHistoryInfoWindow()
                if (mapWindow != null) {
                    val view = mapWindow.getInfoWindow(playbackMarker!!)!!

                    updateInfoWindow(view, polylineLocation.getTime(), polylineLocation.getSpeed())
                    googleMap?.setInfoWindowAdapter(mapWindow)
                }

                val tag = playbackMarker?.getTag() as MarkerTag?
                if (tag?.tag == " truck tag") {
                    playbackMarker?.showInfoWindow()
                }

                // The click listener is registered again on each progress change and captures this
                // point's coordinates. A tap therefore opens the dialog for the latest position.
                googleMap?.setOnInfoWindowClickListener { marker ->
                    val tag = marker.getTag() as MarkerTag?
                    if (tag?.tag == " truck tag") {
                        showCoordinateInfo(latitude, longitude)
                        //Track Event MarkerTapped
                        HistoryAnalytics.logEvent(AnalyticsKeys.markerTapped())
                    }
                }
            }

            // Pauses the animation while the user drags but leaves playing true.
            // onStopTrackingTouch uses that flag to resume from the new index.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                val s = seekBar?.progress.toString()
                if (historyPlayer != null) {
                    pausePlayback()
                }
                playbackMarker?.showInfoWindow()
            }

            // Reaching the last index, or size, calls release(), which resets the bar to 0 and
            // drops the player; setState then puts the bar back where it was dropped. For example,
            // with 200 movements, dropping at 199 leaves the bar at 199 with the play icon
            // showing.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val s = seekBar?.progress.toString()
                if (seekBar != null) {
                    val progress = seekBar.progress
                    if (polylineList?.movements!!.size == progress || progress == polylineList?.movements!!.size - 1) {
                        release()
                    }

                    setState(progress)
                    // Resumes only when a player exists and playback was on, animating from the
                    // dropped index toward the next point.
                    if (historyPlayer != null && playing) {
                        moveToProgress(progress)
                        playPauseButton?.setImageResource(R.drawable.ic_pause)
                    }
                }
                playbackMarker?.showInfoWindow()
            }
        })
    }

    /**
     * Removes any earlier marker so the map holds a single playback marker. The icon is applied at
     * once if it is already known.
     */
    private fun updatePlaybackMarker(latLng: LatLng) {
        playbackMarker?.remove()
        playbackMarker = mapUtils.addDefaultMarker(latLng, googleMap)
        playbackMarker?.setTag(MarkerTag(" truck tag", null))
        vehicleIconDetail?.let {
            playbackMarker?.let { marker ->
                mapUtils.addIconToMarker(marker, it)
            }
        }
    }

    override fun getMarker(): Marker? {
        return playbackMarker
    }

    /**
     * Reports the playing flag as the handler's readiness.
     */
    override fun isReady(): Boolean {
        return playing
    }

    /**
     * Does nothing without a player. When the coordinate dialog captured an active playback, this
     * resumes it and restores the pause icon; otherwise it keeps playback paused.
     */
    override fun reset() {
        if (historyPlayer != null) {
            if (resumeOnPlay) {
                historyPlayer?.resumeAnimation()
                playing = true
                playPauseButton?.setImageResource(R.drawable.ic_pause)
                resumeOnPlay = false
            } else {
                pausePlayback()
            }
        }
    }

    /**
     * Pauses the animation and shows the play icon but does not clear playing. Callers such as
     * onStartTrackingTouch rely on that to resume later.
     */
    fun pausePlayback() {
        historyPlayer?.pauseAnimation()
        playPauseButton?.setImageResource(R.drawable.ic_play_blue_button_circle)
    }

    /**
     * Rebuilds the seek bar at progress 0 with the marker on the first point, then clears playing
     * and the player. If a route polyline was set through setPolyline, the camera frames it.
     */
    override fun release() {
        initSeekBar()
        playing = false
        historyPlayer = null
        playPauseButton?.setImageResource(R.drawable.ic_play_blue_button_circle)

        val polyline = routePolyline
        if (polyline != null) {
            mapUtils.moveCameraToPolyline(polyline, googleMap)
        }
    }

    /**
     * Remembers whether to resume and pauses a running animation. It then posts a new dialog on
     * the EventBus under "show_coordinate_info_dialog" and requests the address, whose result is
     * handled in onAddressRecievedEvet.
     */
    private fun showCoordinateInfo(latitude: String, longitude: String) {

        coordinateInfoShown = true
        resumeOnPlay = playing
        if (historyPlayer?.isRunning() == true) {
            pausePlayback()
        }
        coordinateDialogPresenter = CoordinateInfoDialog(this)
        EventBus.getDefault().post(PassbookException("show_coordinate_info_dialog", coordinateDialogPresenter))
        val coordinates = buildCoordinateParams(latitude, longitude)
        cardsHttpApiService.getCurrentAddress(coordinates)
    }

    /**
     * Sets max to size minus 1 so that progress values map to list indices. For example, 120
     * movements give positions 0 to 119.
     */
    private fun initSeekBar() {
        seekBar = seekBarLayout?.findViewById<LocoSeekBar>(R.id.play_back_seekbar)
        initSpinner()
        seekBar?.progress = 0
        val movementList = polylineList?.movements
        if (movementList != null) {
            seekBar?.max = movementList.size - 1
            val startMovement = movementList[0]
            val latitude = startMovement.getLatitude()
            val longitude = startMovement.getLongitude()
            if (latitude != null && longitude != null) {
                val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                currentLatLng = latLng
                playbackMarker?.setPosition(latLng)
            }
        }
        initSeekBarListener()
    }


    /**
     * Cancels the running animation but keeps the player and the playing flag.
     */
    fun suspendPlayer() {
        historyPlayer?.cancelAnimation()
    }

    /**
     * Only draws the line. Callers pass the result to setPolyline so that release() can frame the
     * route.
     */
    fun drawPolyline(polylinePoints: List<LatLng>, googleMap: GoogleMap): Polyline? {
        return mapUtils.drawPolyline(polylinePoints.toMutableList(), googleMap)
    }

    /** The names the history and movement report screens call initPlayback and getLatLngList by. */
    fun initPlayer(completeSeekBarLayout: View, map: GoogleMap, polylineList: PolylineList, vehicleId: Long) =
        initPlayback(completeSeekBarLayout, map, polylineList, vehicleId)

    fun toLatLngList(locationList: List<PolyLineData>): List<LatLng> = getLatLngList(locationList)

    fun setPolyline(polyline: Polyline?) {
        routePolyline = polyline
    }

    /**
     * The time is taken as seconds and multiplied by 1000 for the date formatters. The date and
     * time are joined with a comma, and a null speed leaves the speed text empty.
     */
    fun updateInfoWindow(view: View, time: Long?, speed: UnitModel?) {
        //Get information UI views
        val tvInfoWindowSpeed: TextView = view.findViewById(R.id.tv_info_window_speed)
        val tvInfoWindowDateTime: TextView = view.findViewById(R.id.tv_info_window_date_time)

        //Update information UI
        if (time != null) {
            val convertedTime = time * 1000
            val dateTime = String.format("%s,%s", DateFormatter.formatTimestamp(convertedTime).toString(), DateFormats.instance.formatTimeOnly().format(Date(convertedTime)))
            tvInfoWindowDateTime.text = dateTime
        }

        tvInfoWindowSpeed.text = speed?.stringValueWithUnit
    }

    /**
     * Obtains a repository for this vehicle and context from the service locator and hands the
     * controller to it.
     */
    fun requestVehicleIcon(vehicleId: Long, context: Context) {
        val alertRepository = ServiceLocator.getInstance().provideAlertRepository(vehicleId, context)
        alertRepository.injectHistoryPlayer(this)

    }

    private fun requestVehicleIconDetails() {
        vehicleIconDetailRepository.fetchVehicleDetails(vehicleId)
    }

    /**
     * Stores the detail and restyles an existing marker using the last known rotation.
     */
    fun setVehicleIconDetail(vehicleIconDetail: VehicleIconDetail) {
        this.vehicleIconDetail = vehicleIconDetail
        playbackMarker?.let { marker ->
            mapUtils.addIconToMarker(marker, vehicleIconDetail, markerRotation, 8)
        }
    }

    /**
     * Runs on the main thread. A success message fills the open dialog for selectedLocation, a
     * failure message dismisses the dialog and toasts the error, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressRecievedEvet(vehicleDetailEventBus: PassbookException) {
        val type = vehicleDetailEventBus.message
        if (type == "address_for_coordinate_success") {
            val cca = vehicleDetailEventBus.`object` as GetCoordinateAddress
            updateCoordinateAddress(cca, selectedLocation)
        } else if (type == "address_for_coordinate_failure") {
            coordinateDialogPresenter?.dismissDialog()
            val error = vehicleDetailEventBus.`object` as String
            ToastHelper.showShortToast(error)
        }
    }

    /**
     * Accepts either VehicleDetails under "vehicle_icon_received_success" or a bare
     * VehicleIconDetail under "icon_changed_success_event". A payload of another type is skipped
     * by the safe casts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVehicleIconAndDetails(vehicleIconDetailsEventBus : InvalidStateException)
    {
        val type = vehicleIconDetailsEventBus.message
        when {
            type == "vehicle_icon_received_success" -> {
                val iconDetails = vehicleIconDetailsEventBus.`object` as? VehicleDetails
                iconDetails?.let { iconDetails.iconDetails?.let { it1 -> setVehicleIconDetail(it1) } }
            }
            type == "icon_changed_success_event" -> {
                val vehicleIconDetails: VehicleIconDetail? = vehicleIconDetailsEventBus.`object` as? VehicleIconDetail
                vehicleIconDetails?.let { setVehicleIconDetail(it) }
            }
        }
    }

    /**
     * Null before initSeekBar has found the bar and after onDestroy.
     */
    val seekBarProgress: Int?
        get() = seekBar?.progress

    /**
     * Needs a point after the given index. For example, with 50 movements, progress 48 animates
     * from 48 to 49, while progress 49 does nothing.
     */
    private fun moveToProgress(progress: Int?) {
        if (progress == null) {
            return
        }
        val historyPlayer = historyPlayer
        if (historyPlayer != null) {
            val movementList = polylineList?.movements
            if (movementList != null && movementList.size > progress + 1) {
                val source: PolyLineData = movementList[progress]
                val destination: PolyLineData = movementList[progress + 1]
                historyPlayer.startAnimation(source, destination, progress)
                historyPlayer.playAnimator()
            }
        }
    }

    /**
     * Logs the key-value event only after the user has touched the spinner.
     */
    private fun trackPlaybackEvent(eventName: String, value: String?) {
        if (spinnerTouched) {
            HistoryAnalytics.logKeyValueEvent(eventName, AnalyticsKeys.keyValueEventName(), value)
        }
    }

    /**
     * getState returns the spinner's speed multiplier, while setState moves the seek bar to a
     * position.
     */
    override fun getState(): Int = playbackSpeed

    override fun setState(state: Int) {
        seekBar?.progress = state
    }

    /**
     * Releases the player and nulls every view and map reference, after which
     * isPlaybackInitialized is false. Event-bus registration is separate and is not undone here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        historyPlayer?.release()
        historyPlayer = null
        playPauseButton = null
        seekBar = null
        seekBarLayout = null
        spinner = null
        playbackMarker = null
        googleMap = null
        coordinateDialogPresenter = null
        routePolyline = null

    }

    fun registerEventBus() {
        registerEventBus(this )
    }

    fun unregisterEventBus() = unregisterEventBus(this)

}
