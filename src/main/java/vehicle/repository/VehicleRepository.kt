/*
 * Wraps the HTTP API's vehicle calls so that each method starts an asynchronous request and hands
 * its outcome back to the caller. Most methods return a LiveData that stays empty until the
 * callback fills one Resource with either an error or a value and posts it. A few successful calls
 * also broadcast an InvalidStateException on the default EventBus, carrying a tag string and a
 * payload, so that other screens can react. Methods taking a nullable vehicle id return null and
 * send nothing when the id is null, so callers must handle a null LiveData.
 */
package vehicle.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Resource
import app.network.callback.RetryingCallback
import app.passbook.errors.InvalidStateException
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.icon.model.VehicleIconResponse
import com.ixlevio.vehicle1.model.ChangeVehicleIconRequestModel
import com.ixlevio.vehicle1.model.DeviceDetailResponseModel
import com.ixlevio.vehicle1.model.DeviceDetails
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.model.VehicleIconResponseModel
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class VehicleRepository(private val apiService: HttpApiService) {

    /**
     * The returned LiveData holds nothing until the request finishes, and it receives exactly one
     * Resource when the callback fires.
     */
    fun changeVehicleIcon(vehicleIconDetail: VehicleIconDetail): LiveData<Resource<String>> {
        val vehicleIconRequestModel =
            ChangeVehicleIconRequestModel(
                vehicleIconDetail.iconKind,
                vehicleIconDetail.vehicleIconId,
                vehicleIconDetail.isCustom
            )
        // postValue is used rather than setValue because the callbacks may run off the main
        // thread, and LiveData delivers the value on the main thread later.
        val mutableLiveData: MutableLiveData<Resource<String>> = MutableLiveData()
        // A single Resource instance is filled by whichever callback runs, so it carries either an
        // error or a value, never both from this call.
        val resource: Resource<String> = Resource()
        apiService.setAllVehicleIcon(vehicleIconRequestModel).enqueue(object :
            RetryingCallback<VehicleIconResponseModel>() {
            // On failure, observers get the error and a failure event is broadcast with the
            // requested icon kind, so listeners know which kind did not change.
            override fun handleFailure(call: Call<VehicleIconResponseModel>, e: Throwable) {
                resource.setError(e)
                mutableLiveData.postValue(resource)
                EventBus.getDefault().post(
                    InvalidStateException(
                        "icon_changed_failure_event",
                        vehicleIconRequestModel.iconKind
                    )
                )
            }

            override fun handleSuccess(
                call: Call<VehicleIconResponseModel>,
                response: Response<VehicleIconResponseModel>?
            ) {
                // The value posted is the icon kind from the request, not anything read from the
                // response, so observers get it even when the body is null.
                resource.setValue(vehicleIconRequestModel.iconKind)
                mutableLiveData.postValue(resource)
                // The success event carries the whole VehicleIconDetail, but it is broadcast only
                // when the response has a body.
                response?.body()?.let {
                    EventBus.getDefault().post(
                        InvalidStateException(
                            "icon_changed_success_event",
                            vehicleIconDetail
                        )
                    )
                    return
                }

            }
        })
        return mutableLiveData
    }

    fun changeVehicleIconById(
        vehId: Long?,
        vehicleIconDetail: VehicleIconDetail
    ): LiveData<Resource<String>>? {
        // A null id ends the call before any request is made; no LiveData exists for the caller to
        // observe.
        vehId ?: return null
        val vehicleIconRequestModel =
            ChangeVehicleIconRequestModel(
                vehicleIconDetail.iconKind,
                vehicleIconDetail.vehicleIconId,
                vehicleIconDetail.isCustom
            )
        val mutableLiveData: MutableLiveData<Resource<String>> = MutableLiveData()
        val resource: Resource<String> = Resource()
        apiService.setVehicleIconById(vehId, vehicleIconRequestModel).enqueue(object :
            RetryingCallback<VehicleIconResponseModel>() {
            override fun handleFailure(call: Call<VehicleIconResponseModel>, e: Throwable) {
                resource.setError(e)
                mutableLiveData.postValue(resource)
            }

            // Unlike changeVehicleIcon, this broadcasts the success event whether or not the
            // response has a body, and a failure broadcasts nothing.
            override fun handleSuccess(
                call: Call<VehicleIconResponseModel>,
                response: Response<VehicleIconResponseModel>?
            ) {
                resource.setValue(vehicleIconRequestModel.iconKind)
                mutableLiveData.postValue(resource)
                EventBus.getDefault().post(
                    InvalidStateException(
                        "icon_changed_success_event",
                        vehicleIconDetail
                    )
                )
            }
        })
        return mutableLiveData
    }


    /**
     * Reports through the lambda instead of LiveData: null means the request failed, and a list,
     * possibly empty, means it succeeded.
     */
    fun fetchAllIcons(vehicleIconList: (ArrayList<VehicleIconDetail>?) -> Unit) {
        apiService.getAllIcons().enqueue(object : RetryingCallback<VehicleIconResponse>() {
            override fun handleFailure(call: Call<VehicleIconResponse>, e: Throwable) {
                vehicleIconList(null)
            }

            override fun handleSuccess(
                call: Call<VehicleIconResponse>,
                response: Response<VehicleIconResponse>?
            ) {
                // A missing body or missing data becomes an empty list, so a successful reply
                // never reaches the listener as null.
                vehicleIconList(ArrayList(response?.body()?.data ?: listOf()))
            }
        })
    }

    fun fetchVehicleDetails(vehId: Long?): LiveData<Resource<VehicleDetails>>? {
        vehId ?: return null
        val mutableLiveData: MutableLiveData<Resource<VehicleDetails>> = MutableLiveData()
        val resource: Resource<VehicleDetails> = Resource()
        apiService.getVehicleDetailsById(vehId).enqueue(object : RetryingCallback<VehicleDetails>() {
            override fun handleFailure(call: Call<VehicleDetails>, e: Throwable) {
                resource.setError(e)
                mutableLiveData.postValue(resource)
            }

            override fun handleSuccess(
                call: Call<VehicleDetails>,
                response: Response<VehicleDetails>?
            ) {
                // The Resource value is the body itself and may be null. The event below fires
                // only when a body is present, with the details object as its payload.
                resource.setValue(response?.body())
                mutableLiveData.postValue(resource)
                response?.body()?.let {
                    EventBus.getDefault().post(
                        InvalidStateException(
                            "vehicle_icon_received_success",
                            it
                        )
                    )
                    return
                }

            }
        })
        return mutableLiveData
    }

    fun fetchDeviceDetails(vehId: Long?): LiveData<Resource<DeviceDetails>>? {
        vehId ?: return null
        val mutableLiveData: MutableLiveData<Resource<DeviceDetails>> = MutableLiveData()
        val resource: Resource<DeviceDetails> = Resource()
        apiService.getDeviceDetails(vehId).enqueue(object :
            RetryingCallback<DeviceDetailResponseModel>() {
            override fun handleFailure(call: Call<DeviceDetailResponseModel>, e: Throwable) {
                resource.setError(e)
                mutableLiveData.postValue(resource)
            }

            override fun handleSuccess(
                call: Call<DeviceDetailResponseModel>,
                response: Response<DeviceDetailResponseModel>?
            ) {
                // Only the data field of the wrapper response is exposed. A null body or null data
                // is posted as a null value, not as an error.
                resource.setValue(response?.body()?.data)
                mutableLiveData.postValue(resource)
            }
        })
        return mutableLiveData
    }

    fun changeDisplayNumber(
        vehId: Long?,
        displayNumberEditRequestModel: DisplayNumberEditRequestModel
    ): LiveData<Resource<String>>? {
        vehId ?: return null
        val mutableLiveData: MutableLiveData<Resource<String>> = MutableLiveData()
        val resource: Resource<String> = Resource()
        apiService.setVehicleDisplayNumber(vehId, displayNumberEditRequestModel)
            .enqueue(object :
                RetryingCallback<SuccessMessageResponse>() {
                override fun handleFailure(call: Call<SuccessMessageResponse>, e: Throwable) {
                    resource.setError(e)
                    mutableLiveData.postValue(resource)
                }

                override fun handleSuccess(
                    call: Call<SuccessMessageResponse>,
                    response: Response<SuccessMessageResponse>?
                ) {
                    // The posted value echoes the number that was sent, not one read back from the
                    // server.
                    resource.setValue(displayNumberEditRequestModel.displayNumber)
                    mutableLiveData.postValue(resource)
                    // The id is passed as a string, so vehicle 42 asks the data manager to get and
                    // fetch "42", refreshing its copy after the change.
                    VehicleFragmentDataManager.getCurrentInstance().getAndFetch("$vehId")
                    EventBus.getDefault().post(
                        InvalidStateException(
                            "vehicle_display_name_change_success",
                            displayNumberEditRequestModel.displayNumber
                        )
                    )
                    return
                }
            })
        return mutableLiveData
    }
}
