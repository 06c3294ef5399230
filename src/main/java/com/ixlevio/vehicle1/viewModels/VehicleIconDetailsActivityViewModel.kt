/*
 * Holds the state for a vehicle icon and profile screen and passes each edit or fetch to an
 * injected VehicleRepository, keyed by the vehicle's id. Every request method sets showLoader to
 * true and returns the repository's LiveData. The caller observes that LiveData, and nothing here
 * sets the loader back to false. arrangeIconList reads vehicleDetails and iconList, so both must
 * be filled before it is called.
 */
package com.ixlevio.vehicle1.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.di2.ServiceLocator
import app.analytics4.VehicleDetailTracker
import vehicle.icon.adapter.IconAdapter
import vehicle.repository.VehicleRepository
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.DeviceDetails
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel
import com.ixlevio.vehicle1.model.VehicleDetails

class VehicleIconDetailsActivityViewModel(val vehicle: Vehicle?) : ViewModel() {


    lateinit var vehicleIconDetailRepository: VehicleRepository
    /**
     * Null when vehicle or its uniqueId is null, and that null id is then passed to every id-based
     * repository call.
     */
    var vehicleId = vehicle?.uniqueId?.toLong()
    var vehicleDetails: VehicleDetails? = null
    var deviceDetails: DeviceDetails? = null

    /**
     * Init blocks and property initializers run in textual order, so this injection runs during
     * construction, before iconList and the LiveData fields below are created.
     */
    init {
        val networkComponent = ServiceLocator.getInstance().buildNetworkComponent()
        networkComponent.inject(this)
    }

    var iconList: ArrayList<VehicleIconDetail> = arrayListOf()
    var currentCustomIconData: VehicleIconDetail? = null
    var selectIconAdapter: IconAdapter? = null
    val showLoader: MutableLiveData<Boolean> = MutableLiveData()
    val iconChangeData: MutableLiveData<Resource<String>> = MutableLiveData()

    // Moves the vehicle's current icon to the front of the list and selects the first entry
    fun arrangeIconList() {
        // With no vehicleDetails, nothing changes and currentCustomIconData keeps its old value.
        vehicleDetails?.let {
            it.iconDetails?.let { iconDetails ->
                val currentIcon = iconList.findLast { icon ->
                    icon?.iconKind == iconDetails.iconKind
                            && icon?.vehicleIconId == iconDetails.vehicleIconId
                }
                currentIcon?.let { vehicleIconDetail ->
                    iconList.remove(vehicleIconDetail)
                    iconList.add(0, vehicleIconDetail)
                }

            }
            // This also runs when iconDetails is null or no icon matched, so the existing first
            // entry is selected unchanged.
            if (iconList.isNotEmpty()) {
                currentCustomIconData = iconList[0]
            }
        }
    }

    enum class DetailsSection {
        VEHICLE_ICON,
        PROFILE
    }

    /**
     * Unlike the other requests, this does not send vehicleId; the repository call gets only the
     * icon data.
     */
    fun changeAllVehicleIcon(iconData: VehicleIconDetail): LiveData<Resource<String>> {
        showLoader.value = true
        return vehicleIconDetailRepository.changeVehicleIcon(iconData)
    }

    fun changeVehicleDisplayNumber(displayNumber: String): LiveData<Resource<String>>? {
        showLoader.value = true
        return vehicleIconDetailRepository.changeDisplayNumber(vehicleId, DisplayNumberEditRequestModel(displayNumber))
    }

    fun changeVehicleIconById(icon: VehicleIconDetail): LiveData<Resource<String>>? {
        showLoader.value = true
        return vehicleIconDetailRepository.changeVehicleIconById(vehicleId, icon)
    }

    fun fetchDeviceDetailsData(): LiveData<Resource<DeviceDetails>>? {
        showLoader.value = true
        return vehicleIconDetailRepository.fetchDeviceDetails(vehicleId)
    }

    fun fetchVehicleDetailsData(): LiveData<Resource<VehicleDetails>>? {
        showLoader.value = true
        return vehicleIconDetailRepository.fetchVehicleDetails(vehicleId)
    }

    fun fireScreenEvent(currentTime: Long) {
        // Time spent is now minus the passed start time; a start 5000 ms earlier reports 5000,
        // along with the current analytics session id.
        VehicleDetailTracker.trackEventWithProperties(AnalyticsEvents.screenEventName(), AnalyticsEventBuilder().putLong(AnalyticsEvents.timeSpentKey(), System.currentTimeMillis() - currentTime).putString(AnalyticsEvents.sessionIdKey(), AnalyticsTracker.sessionId))
    }

}
