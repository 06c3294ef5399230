/*
 * Fetches the list of vehicle states from the HTTP API and hands it to a caller-supplied lambda,
 * which receives null on failure and a list on success.
 */
package vehicle.repository

import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.vehicle1.model.VehicleState
import com.ixlevio.vehicle1.model.VehicleStateResponseModel
import app.network.callback.RetryingCallback
import retrofit2.Call
import retrofit2.Response

class VehicleStateRepository(private var apiService: HttpApiService) {

    fun fetchVehicleStates(vehStateListener: (ArrayList<VehicleState>?) -> Unit) {
        apiService.getVehicleStates().enqueue(object :
            RetryingCallback<VehicleStateResponseModel>() {
            override fun handleFailure(call: Call<VehicleStateResponseModel>, e: Throwable) {
                vehStateListener(null)
            }

            override fun handleSuccess(
                call: Call<VehicleStateResponseModel>,
                response: Response<VehicleStateResponseModel>?
            ) {
                // A null body or null data gives an empty ArrayList, so null reaches the listener
                // only from handleFailure.
                val list = ArrayList(response?.body()?.data ?: listOf())
                vehStateListener(list)
            }
        })
    }

}
