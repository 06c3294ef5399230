/*
 * Keeps one vehicle's location screen state in LiveData, fed by a repeating HTTP poll, a
 * live-track socket flow and EventBus events. changeVehicleId sets the id and resources, seeds
 * LiveData from the shared VehicleFragmentDataManager cache and drops any pending poll. A later
 * "notify_single_vehicle_updated_success" event for that same id starts the poll and opens the
 * socket. Each poll result updates LiveData and the cached vehicle, then reposts itself on handler
 * every 60 seconds. Socket updates change only coordinates, orientation and speed, and are copied
 * into the cache on onStop. context, handler and resources must be assigned before changeVehicleId
 * or any event arrives.
 */
package com.ixlevio.vehicle1.location.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ixlevio.R
import app.di2.ServiceLocator
import app.error.AppException
import app.common.ErrorReporter
import app.storage.PrefsStore
import app.map.marker.DateFormatter
import app.ui.view.MenuHelper
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.network.http.service.HttpApiService
import app.network.callback.RetryingCallback
import app.passbook.errors.InvalidStateException
import app.passbook.errors.PassbookException
import vehicle.repository.VehicleRepository
import vehicle.repository.VehicleUpdatesSocket
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.LiveTrackSocketModel
import com.ixlevio.vehicle1.model.VehicleDetails
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * userVehicle only seeds initial values: the lazy LiveData below read vehicle on first access, so
 * they pick up whichever vehicle is current at that moment.
 */
class LocationFragmentViewModel(userVehicle: Vehicle?) : ViewModel() {

    lateinit var context: Context
    lateinit var vehicleIconDetailRepository: VehicleRepository
    lateinit var sharedPref: Lazy<PrefsStore>

    private var locationListenerJob: Job? = null

    @Inject
    internal lateinit var httpApiService: HttpApiService

    var vehicle = userVehicle
    /**
     * A null vehicle leaves vehicleId null, which turns getVehicleCurrentLocation and
     * openLiveTrackWebSocket into no-ops until changeVehicleId supplies an id.
     */
    var vehicleId = userVehicle?.uniqueId?.toLong()
    var resources: Resources? = null
    /**
     * Set in onCleared so a runnable already dispatched by handler does not start another request.
     */
    private var isVmCleared = false
    /**
     * Kept so changeVehicleId and onCleared can cancel the request in flight.
     */
    private var call: Call<Location>? = null

    lateinit var handler: Handler

    private val vehicleLiveTrackRepository: VehicleUpdatesSocket by lazy { VehicleUpdatesSocket() }
    private val gson by lazy { Gson() }

    /**
     * Each run issues one request, and its callback reposts this runnable after
     * GET_CURRENT_LOCATION_TIME, forming the polling loop.
     */
    val runnable = Runnable {
        if (isVmCleared)
            return@Runnable
        getVehicleCurrentLocation()
    }
    val singleVehicleCallThrowable: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val currentLocationText by lazy { MutableLiveData(vehicle?.location?.address) }
    private var speedUnit: String? = null
    val lastUpdatedAt: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val speedLiveData by lazy { MutableLiveData(vehicle?.speed) }
    val motionStatusLiveData by lazy { MutableLiveData(vehicle?.movementStatus) }
    val motionStatusText by lazy { MutableLiveData(getLastMovementText(vehicle?.movementStatus, vehicle?.movementSince)) }
    /**
     * With no report the LiveData starts without a value, so observers get no initial null.
     */
    val todayReport by lazy { if (vehicle?.todayReport != null) MutableLiveData(vehicle?.todayReport) else MutableLiveData() }
    val vehicleCTA by lazy { MutableLiveData(vehicle) }
    val currentLatLng by lazy { MutableLiveData(vehicle?.location?.latLng) }
    val orientationLiveData by lazy { MutableLiveData(vehicle?.location?.orientation) }
    val motionStatusTextColor by lazy { MutableLiveData(MenuHelper.getMovementStatusColor(vehicle?.movementStatus)) }
    private var liveTrackSocketModel: LiveTrackSocketModel? = null
    val isVehicleDetailInProgress by lazy { MutableLiveData<Boolean>() }
    val vehicleIconLiveData by lazy { MutableLiveData<VehicleIconDetail?>() }

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        registerEventBus()
    }

    private fun cancelLocationDataWebSocket() {
        vehicleLiveTrackRepository.cancelPending()
    }

    /**
     * Returns "" when the timestamp is null or resources has not been assigned yet.
     */
    private fun getLastCheckedString(lastUpdatedAt: Long?): String {
        if (lastUpdatedAt != null)
            return resources?.getString(
                R.string.last_checked,
                DateFormatter.getDateTimeWithDayFromEpoch(lastUpdatedAt)
            ) ?: ""
        return ""
    }

    /**
     * Builds "<status> <since> <elapsed> <from>" joined by single spaces, or only the status text
     * when no elapsed text is available; any exception yields "".
     */
    private fun getLastMovementText(
        movementStatus: Int?,
        movementSince: String?
    ): String {
        return try {
            // Movement status codes reported for the vehicle
            val currentString = when (movementStatus) {
                3 -> resources?.getString(R.string.running_text)
                1 -> resources?.getString(R.string.stopped_text)
                2 -> resources?.getString(R.string.interm_text)
                5 -> resources?.getString(R.string.awaiting_data_text)
                6 -> resources?.getString(R.string.device_offline_text)
                else -> resources?.getString(R.string.no_data_avl)
            }
            // movementSince must parse as a Double; a non-numeric value throws and is caught
            // below, giving "".
            val lastStatus =
                movementSince?.toDouble()?.let { DateFormatter.getElapsedTimeText(it, context) }
                    ?: ""
            if (!currentString.isNullOrEmpty() && !lastStatus.isEmpty()) String.format(
                "%s %s %s %s",
                currentString,
                resources?.getString(R.string.since_text),
                lastStatus,
                resources?.getString(R.string.from)
            ) else currentString ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * One request per call; on failure the runnable is still reposted, so a failed poll is tried
     * again after a minute.
     */
    private fun getVehicleCurrentLocation() {
        val vId = vehicleId
        if (vId != null) {
            call = httpApiService.getVehicleLiveLocation(vId)
            call?.enqueue(object : RetryingCallback<Location>() {
                override fun handleFailure(call: Call<Location>, t: Throwable) {
                    handler.postDelayed(
                        runnable,
                        GET_CURRENT_LOCATION_TIME
                    )
                }

                override fun handleSuccess(call: Call<Location>, response: Response<Location>) {
                    (Thread.currentThread() == Looper.getMainLooper().thread).toString()
                    // On a body, the screen is updated before the shared cache, and the next poll
                    // is scheduled last.
                    response.body()?.let { data ->
                        updateData(data)
                        updateDataInDataManager(vId, data)
                        handler.postDelayed(
                            runnable,
                            GET_CURRENT_LOCATION_TIME
                        )
                    }
                }
            })
        }
    }

    /**
     * Null flags do not block; only an explicit false GPS flag or true expiry skips the socket.
     */
    private fun openLiveTrackWebSocket() {
        if (vehicle?.isGpsInstalled == false) return
        if (vehicle?.isExpired == true) return
        vehicleId?.let { vehicleID ->
            locationListenerJob = viewModelScope.launch {
                val locationFlow = vehicleLiveTrackRepository.connect(vehicleID.toString())
                // Emits only frames shaped like
                // {"message":{"action":"current_coordinate","payload":{...}}}; any other frame
                // returns without emitting, and a missing key makes JSONObject.get throw, so the
                // frame is dropped.
                locationFlow.transform {
                    try {
                        val message = JSONObject(it).get("message")
                        if (message !is JSONObject) {
                            return@transform
                        }
                        val action = message.get("action") as? String

                        if (action != "current_coordinate") {
                            return@transform
                        }

                        val payload =
                            (message.get("payload") as? JSONObject)?.toString() ?: return@transform

                        // Gson maps the payload object onto LiveTrackSocketModel.
                        emit(gson.fromJson(payload, LiveTrackSocketModel::class.java))

                    } catch (exception: Exception) {
                        // Socket messages that cannot be parsed are skipped
                    }
                }.flowOn(Dispatchers.IO).collect {
                    // flowOn moves only the parsing upstream to IO; collection stays in
                    // viewModelScope on the main thread, so setting .value directly is allowed.
                    // The last model is kept for updateSocketDataInDataManager.
                    liveTrackSocketModel = it
                    val lat = it.latitude
                    val lng = it.longitude
                    if (lat != null && lng != null) {
                        currentLatLng.value =
                            LatLng(lat.toDouble(), lng.toDouble())
                    }
                    if (it.orientation != null)
                        orientationLiveData.value = it.orientation?.toFloat()
                    if (it.speed != null)
                        // The unit comes from the latest HTTP or cached data and is null until one
                        // of them has set it.
                        speedLiveData.value = UnitModel(it.speed!!.toDouble(), speedUnit)
                }
            }
        }
    }

    /**
     * A movementStatus of 0 leaves status, text, color and last-checked text unchanged, while the
     * speed unit and address are refreshed on every call. Exceptions are reported rather than
     * thrown.
     */
    private fun updateData(locationDetailsData: Location) {
        try {
            if (locationDetailsData.movementStatus != 0) {
                vehicle?.movementStatus = locationDetailsData.movementStatus
                val color = MenuHelper.getMovementStatusColor(locationDetailsData.movementStatus)
                val currentStatusText = getLastMovementText(
                    locationDetailsData.movementStatus,
                    locationDetailsData.movementSince
                )
                motionStatusLiveData.value = locationDetailsData.movementStatus
                motionStatusText.value = currentStatusText
                motionStatusTextColor.value = color
                lastUpdatedAt.value = getLastCheckedString(locationDetailsData.statusLastUpdated)
            }
            speedUnit = locationDetailsData.speed?.unit
            currentLocationText.value = locationDetailsData.address
            // Notifies subscribers with the ViewModel's vehicle, whose movementStatus was just
            // updated above.
            EventBus.getDefault().post(PassbookException("vehicle_data_received", vehicle))
        } catch (e: Exception) {
            ErrorReporter.logException(e)
        }
    }

    /**
     * Writes the poll result into the shared cached vehicle and broadcasts it; does nothing when
     * the cache has no vehicle with this id.
     */
    private fun updateDataInDataManager(vehicleID: Long, httpLiveTrackData: Location) {
        val vehicle =
            VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehicleID)
        if (vehicle != null) {
            vehicle.location = httpLiveTrackData
            vehicle.movementStatus = httpLiveTrackData.movementStatus
            vehicle.movementSince = httpLiveTrackData.movementSince
            vehicle.speed = httpLiveTrackData.speed
            vehicle.statusLastUpdated =
                httpLiveTrackData.statusLastUpdated
            EventBus.getDefault()
                .post(DataManagerEvent("VEHICLE_WITH_UPDATED_LOCATION", vehicle))
        }
    }

    /**
     * Copies the last socket model into the cached vehicle, creating a Location when it has none;
     * coordinates are stored as the text of their Double value, e.g. 12.5 becomes "12.5".
     */
    private fun updateSocketDataInDataManager() {
        val vehicle =
            VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehicleId)
        if (vehicle != null) {
            with(liveTrackSocketModel) {
                if (this == null) return@with
                if (latitude != null && longitude != null) {
                    val location = vehicle.location ?: Location().also { vehicle.location = it }
                    location.latitude = latitude?.toDouble().toString()
                    location.longitude = longitude?.toDouble().toString()
                }
                if (orientation != null) {
                    // This reads vehicle.location directly; it is non-null only when the
                    // coordinate block above ran or the vehicle already had a location, and
                    // otherwise the orientation is not stored.
                    vehicle.location?.orientation = orientation!!.toFloat()
                }
                // The update event is posted only when the model has a speed, so coordinate or
                // orientation changes alone are written without a notification.
                if (speed != null) {
                    vehicle.speed = UnitModel(speed!!.toDouble(), speedUnit)
                    EventBus.getDefault()
                        .post(DataManagerEvent("VEHICLE_WITH_UPDATED_LOCATION", vehicle))
                }
            }
        }
    }

    /**
     * vehicleId is assigned first so the detail event filter matches the new vehicle, and
     * resources before updateData so status texts resolve.
     */
    fun changeVehicleId(id: Long, resources: Resources) {
        vehicleId = id
        this.resources = resources
        cancelLocationDataWebSocket()
        vehicle =
            VehicleFragmentDataManager.getCurrentInstance().getAndFetch(id.toString())
        speedUnit = vehicle?.speed?.unit
        // Cleared to false by getVehicleDetail on either the success or the failure event.
        isVehicleDetailInProgress.value = true
        vehicle?.movementStatus.toString()
        lastUpdatedAt.value = getLastCheckedString(vehicle?.statusLastUpdated)
        vehicle?.location?.let { updateData(it) }
        vehicleIconLiveData.value = vehicle?.vehicleIcon
        vehicleCTA.value = vehicle
        // Removes every pending runnable on handler, then cancels the current request; polling
        // resumes only when getVehicleDetail runs for this id.
        handler.removeCallbacksAndMessages(null)
        call?.cancel()
    }

    /**
     * Handles only events whose object's uniqueId equals vehicleId as text; a match refreshes all
     * LiveData, polls at once and then opens the socket.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getVehicleDetail(event: AppException) {
        if (event.message == "notify_single_vehicle_updated_success") {
            val isSameVehicle =
                (event.getObject() as? Vehicle?)?.uniqueId == vehicleId.toString()
            if (!isSameVehicle) return
            vehicle = event.getObject() as Vehicle
            lastUpdatedAt.value = getLastCheckedString(vehicle?.statusLastUpdated)
            vehicle?.location?.let { updateData(it) }
            vehicleIconLiveData.value = vehicle?.vehicleIcon
            todayReport.value = vehicle?.todayReport
            vehicleCTA.value = vehicle
            getVehicleCurrentLocation()
            vehicle?.location?.orientation?.let {
                orientationLiveData.value = it
            }
            openLiveTrackWebSocket()
            isVehicleDetailInProgress.value = false
        } else if (event.message == "data_single_vehicle_updated_failure") {
            // The failure object is cast to String, so that event must carry its message as a
            // String.
            singleVehicleCallThrowable.postValue(event.getObject() as String)
            isVehicleDetailInProgress.value = false
        }
    }

    /**
     * isVmCleared is set before callbacks are removed, so a runnable that is already running does
     * not start another request.
     */
    public override fun onCleared() {
        super.onCleared()
        isVmCleared = true
        unregisterEventBus()
        call?.cancel()
        handler.removeCallbacksAndMessages(null)
        vehicleLiveTrackRepository.close()
    }

    /**
     * Closing first makes sure only one collector is left after the reopen.
     */
    fun onRestart() {
        stopLiveTrackWebSocket()
        openLiveTrackWebSocket()
    }

    /**
     * Socket data reaches the shared cache only here, after the collector has stopped.
     */
    fun onStop() {
        stopLiveTrackWebSocket()
        updateSocketDataInDataManager()
    }

    /**
     * Icon updates arrive either as full VehicleDetails or as a bare VehicleIconDetail; any other
     * payload type is ignored by the safe casts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVehicleIconAndDetails(vehicleIconDetailsEventBus: InvalidStateException) {
        if (vehicleIconDetailsEventBus.message == "vehicle_icon_received_success") {
            val data = vehicleIconDetailsEventBus.getObject() as? VehicleDetails
            data?.let {
                val vehicleIconDetails = data.iconDetails
                vehicleIconLiveData.value = vehicleIconDetails
            }
        } else if (vehicleIconDetailsEventBus.message == "icon_changed_success_event") {
            val data = vehicleIconDetailsEventBus.getObject() as? VehicleIconDetail
            data?.let {
                vehicleIconLiveData.value = it
            }
        }
    }

    /**
     * Cancels the collecting coroutine, then closes the repository's connection.
     */
    fun stopLiveTrackWebSocket() {
        locationListenerJob?.cancel()
        vehicleLiveTrackRepository.close()
    }

    companion object {
        /**
         * 60 × 1000 = 60,000 ms between polls.
         */
        const val GET_CURRENT_LOCATION_TIME = 60 * 1000L
    }
}
