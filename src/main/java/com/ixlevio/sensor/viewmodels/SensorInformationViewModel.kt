/*
 * Backs a vehicle's sensor screen. It requests sensor details for the vehicle's id from the
 * injected repository. It exposes LiveData flags that tell the UI when to show a loader, when a
 * sensor icon was tapped (the tapped item is kept in sensorData) and when to refresh the
 * last-updated view. Vehicle update messages arrive over the event bus only while the observed
 * lifecycle is between ON_START and ON_STOP. It also builds the two-column grid for the sensor
 * list and records analytics.
 */
package com.ixlevio.sensor.viewmodels

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import app.common.Resource
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.di2.ServiceLocator
import app.error.AppException
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.vehicle.manager.VehicleFragmentDataManager
import app.fuel.sensors.SensorsAdapter as VehicleSensorAdapter
import app.analytics3.AnalyticsTracker as FuelAnalyticsTracker
import app.sensor.fuel.FuelSensorRepository
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.sensor.model.SensorData
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SensorInformationViewModel(var vehicle: Vehicle?) : ViewModel(), LifecycleObserver {
    @field:Inject
    lateinit var sensorsRepository: FuelSensorRepository
    /**
     * Computed once from the constructor's vehicle. Replacing vehicle in onReceiveVehicleData
     * changes neither this id nor the id the adapter was built with.
     */
    var vehicleId = vehicle?.uniqueId?.toLong()

    /**
     * Declared before the adapter so it is already initialized when passed in. It sets a LiveData
     * value, which can only be done on the main thread.
     */
    private val selectedSensorListener: (SensorData) -> Unit = {
        sensorData = it
        sensorIconClickedLiveData.value = true
    }

    val vehicleSensorAdapter = VehicleSensorAdapter(emptyList(), vehicleId, selectedSensorListener)
    var sensorData: SensorData? = null
    val showLoaderLiveData = MutableLiveData<Boolean>()
    val sensorIconClickedLiveData = MutableLiveData<Boolean>()
    var sensorJSONObject: Resource<JSONObject>? = null
    val lastUpdatedLiveData = MutableLiveData<Boolean>()
    var fragmentManager: FragmentManager? = null
    val sensorDataLiveData = MutableLiveData<Boolean>()

    init {
        // Runs after every property initializer above, so none of them may touch
        // sensorsRepository.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    fun fetchSensorsDetails(showLoader: Boolean): LiveData<Resource<JSONObject>>? {
        "fetchSensorsDetails " + vehicleId
        // Set even when vehicleId is null, in which case no request is made and null is returned.
        showLoaderLiveData.value = showLoader
        return vehicleId?.let { id ->
            VehicleFragmentDataManager.getCurrentInstance().getAndFetch(id.toString())
            sensorsRepository.fetchSensorDetails(id)
        }
    }

    fun fireScreenEvent(shownTime: Long) {
        val endTime = System.currentTimeMillis()
        // Milliseconds on screen: shown at 10000 with now at 13500 gives 3500.
        val duration = endTime - shownTime
        val eventBuilder = AnalyticsEventBuilder()
            .putLong(AnalyticsEvents.durationKey(), duration)
            .putString(AnalyticsEvents.sessionIdKey(), AnalyticsTracker.getSessionId())
        FuelAnalyticsTracker.trackEvent(AnalyticsEvents.screenTimeEvent(), eventBuilder)
    }


    fun getGridLayoutManager(listSize: Int): GridLayoutManager {
        return GridLayoutManager(LocoApplication.getAppContext(), 2).apply {
            spanSizeLookup = LastItemFullSpanLookup(listSize)
        }
    }

    /**
     * With 5 items, position 4 spans both columns and the rest take one each. With 4 items, or 0,
     * every item takes one. The count is fixed when the manager is built, so a changed list size
     * needs a new manager.
     */
    private class LastItemFullSpanLookup(private val itemCount: Int) :
        GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            return if (position == itemCount - 1 && itemCount % 2 != 0) {
                2
            } else {
                1
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveVehicleData(event: AppException) {
        // Delivered on the main thread, so LiveData values can be set directly.
        when (event.message) {
            "notify_single_vehicle_updated_success" -> {
                val vehicleInfo = (event.`object` as? Vehicle)
                // Updates for other vehicles are ignored. Setting false notifies observers even
                // when the value was already false.
                if (vehicleInfo != null && vehicleInfo.uniqueId == vehicle?.uniqueId) {
                    vehicle = vehicleInfo
                    lastUpdatedLiveData.value = false
                }
            }

            "update_vehicle_ui" -> {
                lastUpdatedLiveData.value = false
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        registerEventBus(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        unregisterEventBus(this)
    }

    fun setSensorAdapterFragmentManager(fragManager: FragmentManager) {
        vehicleSensorAdapter.fragmentManager = fragManager
    }

    fun fireInfoIconCLickEvent(name: String) {
        val eventBuilder = AnalyticsEventBuilder()
            .putString(AnalyticsEvents.infoIconNameKey(), name)
        FuelAnalyticsTracker.trackEvent(AnalyticsEvents.infoIconClickEvent(), eventBuilder)
    }

}
