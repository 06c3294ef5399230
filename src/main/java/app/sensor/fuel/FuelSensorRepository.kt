/*
 * Wraps fuel and sensor HTTP calls, each queued with a RetryingCallback. Fuel statistics and
 * single-vehicle sensor values are returned as LiveData holding a Resource, whose value or error
 * is filled when the call ends. Batch sensor and add-capacity results go to lambdas supplied by
 * the caller. After adding fuel capacity from the OBD sensor source, the cached sensor list in
 * SensorManager is patched and a fuel sensor job may be started.
 */
package app.sensor.fuel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Resource
import app.data.managers.SensorManager
import app.network.callback.RetryingCallback
import app.fuel.SensorUtil
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.sensor.model.FuelCapacityRequest
import com.ixlevio.sensor.model.FuelCapacityResponse
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.model.SensorAllVehicleResponse
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.sensor.model.SensorsDataResponseModel
import com.ixlevio.sensor.model.VehicleSensorsModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class FuelSensorRepository(val api: HttpApiService) {

    /**
     * The LiveData is returned at once and stays empty until the call ends. On success the value
     * is the response body, which may be null, and error stays unset.
     */
    fun fetchFuelStatistics(fuelStatisticRequestModel: FuelStatisticRequestModel): LiveData<Resource<FuelStatisticResponseData>> {
        val data = MutableLiveData<Resource<FuelStatisticResponseData>>()
        val resp = Resource<FuelStatisticResponseData>()
        api.getFuelStatisticVehicleData(fuelStatisticRequestModel).enqueue(object : RetryingCallback<FuelStatisticResponseData>() {
            override fun handleSuccess(call: Call<FuelStatisticResponseData>, response: Response<FuelStatisticResponseData>?) {
                "handle success $response".log()
                resp.value = response?.body()
                data.setValue(resp)
            }

            override fun handleFailure(call: Call<FuelStatisticResponseData>, t: Throwable?) {
                "handle failure $t".log()
                resp.error = t
                data.setValue(resp)
            }
        })
        return data
    }

    fun fetchSensorDetails(vehicleId: Long?): LiveData<Resource<JSONObject>>? {
        // A null vehicle id returns null instead of LiveData, so callers must handle both.
        vehicleId ?: return null
        "getSensorsDetails request send $vehicleId".log()
        val data = MutableLiveData<Resource<JSONObject>>()
        val resp = Resource<JSONObject>()

        api.getVehicleCurrentSensorValues(vehicleId).enqueue(object : RetryingCallback<SensorsDataResponseModel>() {
            override fun handleSuccess(call: Call<SensorsDataResponseModel>, response: Response<SensorsDataResponseModel>?) {
                "handle success $response".log()
                // If the body or its data is null, nothing is posted, so observers never get a
                // value from that call.
                response?.body()?.data?.let {
                    // The data's string form is parsed by org.json, which throws JSONException if
                    // that string is not a JSON object.
                    resp.value = JSONObject(it.toString())
                    resp.value?.let { jsonSensors ->
                        EventBus.getDefault().post(DataManagerEvent("single_vehicle_sensor_update", VehicleSensorsModel(vehicleId.toInt(), SensorUtil.parseSensors(jsonSensors))))
                    }
                    data.value = resp
                }
            }

            override fun handleFailure(call: Call<SensorsDataResponseModel>, t: Throwable?) {
                "handle failure $t".log()
                resp.error = t
                data.setValue(resp)
            }
        })
        return data
    }

    /**
     * The queued Call is returned so the caller can cancel it. On failure the lambda gets null,
     * but on success with an empty body it is not called at all.
     */
    fun fetchBatchSensors(ids: List<Long>, sensorResponseCallback: (SensorAllVehicleResponse?) -> Unit): Call<SensorAllVehicleResponse> {
        val call = api.getBatchSensors(ids, ids.size)
        call.enqueue(object : RetryingCallback<SensorAllVehicleResponse>() {
            override fun handleSuccess(call: Call<SensorAllVehicleResponse>, response: Response<SensorAllVehicleResponse>) {
                response.body()?.let { sensorResponseCallback(it) }
            }
            override fun handleFailure(call: Call<SensorAllVehicleResponse>, t: Throwable) {
                sensorResponseCallback(null)
            }
        })

        return call
    }

    /**
     * Reports success with an empty message and the body, or failure with the throwable's message
     * (empty if none) and null. A success with no body returns early, and the callback is never
     * called.
     */
    fun addFuelCapacity(fuelSensorData: SensorData, fuelCapacityRequest: FuelCapacityRequest , source:String , addCapacityCallback: (isSuccess : Boolean, errorMsg : String, response: FuelCapacityResponse?) -> Unit) {
        val call = api.postAddFuelCapacity(fuelCapacityRequest)
        call.enqueue(object : RetryingCallback<FuelCapacityResponse?>() {
            override fun handleSuccess(call: Call<FuelCapacityResponse?>, response: Response<FuelCapacityResponse?>?) {
                val body = response?.body() ?: return
                // Keep the cached sensor list of the vehicle in sync with the updated fuel sensor
                if (source == "source_obd_sensors") {
                    val vehicleId = SensorManager.holder.get().getVehicleSensorsById(fuelCapacityRequest.vehicleId.toString())
                    val vehicleSensors = ArrayList<SensorData>()
                    // The sensors are copied into a new list, so the cache changes only when it is
                    // reassigned below. A missing entry, or data that is not an ArrayList, starts
                    // from an empty list.
                    vehicleSensors.addAll((vehicleId?.data as? ArrayList<SensorData>) ?: emptyList<SensorData>())
                    // Found by equality, so fuelSensorData must equal an entry in the cached list;
                    // otherwise this is -1 and the list entry is not replaced.
                    val oldSensorPos = vehicleSensors.indexOf(fuelSensorData)
                    val newFuelSensorData = body.data?.fuelSensorData
                    // The new sensor gets the "fuel" id before it takes the old entry's position.
                    newFuelSensorData?.let { fuelSensor ->
                        fuelSensor.sensorId = "fuel"
                        if (oldSensorPos >= 0) {
                            vehicleSensors.removeAt(oldSensorPos)
                            vehicleSensors.add(oldSensorPos, fuelSensor)
                        }
                        // Only an explicit false starts the job. Null or true does not.
                        if(fuelSensor.isSummarized == false) {
                            fuelCapacityRequest.vehicleId?.let {
                                SensorManager.holder.get().startFuelSensorJob(it.toLong(), fuelSensor)
                            }
                        }
                    }
                    // With no cached entry nothing is written back, so the new fuel sensor never
                    // reaches the cache.
                    vehicleId?.let {
                        it.data = vehicleSensors
                        SensorManager.holder.get().updateVehicleSensors(it)
                    }
                }
                // The callback runs for every source, after any cache update.
                addCapacityCallback(true, "", body)
            }

            override fun handleFailure(call: Call<FuelCapacityResponse?>, t: Throwable?) {
                addCapacityCallback(false, t?.message ?: "",null)
            }
        })
    }

}
