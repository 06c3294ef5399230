/*
 * Requests vehicle locations around a point and reports the outcome on the EventBus as a
 * PrisaVelEvent: on_nal_response_success carries the vehicle list, on_nal_response_failure carries
 * an error text. fetchVehicles returns nothing, so results reach subscribers later.
 */
package app.prisavel

import com.ixlevio.prisavel.model.VehicleLocation
import com.ixlevio.network.http.service.HttpApiService
import app.network.callback.RetryingCallback
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import javax.inject.Inject

class NalVehicleService @Inject constructor(private val httpApiService: HttpApiService) {

    class VehiclesCallback : RetryingCallback<List<VehicleLocation>>() {
        override fun handleSuccess(call: Call<List<VehicleLocation>>, response: Response<List<VehicleLocation>>) {
            EventBus.getDefault().post(PrisaVelEvent("on_nal_response_success", response.body()!!))
        }

        override fun handleFailure(call: Call<List<VehicleLocation>>, t: Throwable) {
            // A throwable with no message falls back to its string description.
            EventBus.getDefault().post(PrisaVelEvent("on_nal_response_failure", t.message ?: t.toString()))
        }
    }

    fun fetchVehicles(lat: Double?, lng: Double?, radius: Int) {
        // If either coordinate is null, no request is made and no event is posted.
        if (lat != null && lng != null)
            httpApiService.getVehicles(lat, lng, radius).enqueue(VehiclesCallback())
    }
}
