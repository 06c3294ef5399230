/*
 * Wraps the vehicles request in LiveData: each fetchVehicles call enqueues one request and returns
 * a new LiveData that receives a single Resource holding either the response body or the error.
 */
package app.di.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Resource
import app.network.callback.RetryingCallback
import app.map.cluster.model.VehicleMarkerItem
import com.ixlevio.network.http.service.HttpApiService
import retrofit2.Call
import retrofit2.Response

class VehicleRepository(private val httpApiService: HttpApiService) {

    fun fetchVehicles(): LiveData<Resource<List<VehicleMarkerItem>>> {
        val liveData = MutableLiveData<Resource<List<VehicleMarkerItem>>>()
        val resource = Resource<List<VehicleMarkerItem>>()
        // postValue is used because the callbacks may run off the main thread. A success callback
        // with no body posts a Resource whose value is null.
        httpApiService.getVehicles().enqueue(object : RetryingCallback<List<VehicleMarkerItem>>() {
            override fun handleSuccess(call: Call<List<VehicleMarkerItem>>, response: Response<List<VehicleMarkerItem>>) {
                resource.value = response.body()
                liveData.postValue(resource)
            }

            override fun handleFailure(call: Call<List<VehicleMarkerItem>>, throwable: Throwable) {
                resource.error = throwable
                liveData.postValue(resource)
            }
        })
        return liveData
    }
}
