/*
 * Fetches movement lists and vehicle history over HTTP and publishes each result through a
 * LiveData the caller observes. Start and end times arrive in milliseconds and are sent as whole
 * seconds, so 1_700_000_000_999 becomes 1_700_000_000. Each fetch returns the same LiveData and
 * refills one shared Resource, so repeated calls update existing observers rather than creating
 * new streams.
 */
package app.reports.movement.repo

import androidx.lifecycle.MutableLiveData
import app.common.Resource
import app.network.callback.RetryingCallback
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.vehicle1.history.HistoryData
import retrofit2.Call
import retrofit2.Response

class MovementReportRepository(private val httpApiService: HttpApiService) {
    val movementLiveData = MutableLiveData<Resource<List<MovementRequestResponse>>>()
    val historyLiveData = MutableLiveData<Resource<HistoryData>>()
    /**
     * Both Resources are single instances reused by every request, so observers receive the same
     * object each time with its fields overwritten.
     */
    val historyResource: Resource<HistoryData> = Resource()
    val movementResource: Resource<List<MovementRequestResponse>> = Resource()
    fun fetchMovementReport(vehicleId: Long, startTime: Long, endTime: Long): MutableLiveData<Resource<List<MovementRequestResponse>>> {
        // If the service returns null, no request is made and the LiveData keeps its last value.
        httpApiService.getMovementReport(
            vehicleId,
            startTime / 1000,
            endTime / 1000
        )?.enqueue(object : RetryingCallback<List<MovementRequestResponse>>() {
            override fun handleSuccess(
                call: Call<List<MovementRequestResponse>>?,
                response: Response<List<MovementRequestResponse>>?
            ) {
                // A null body still posts, leaving value null; error set by an earlier failure is
                // cleared here.
                movementResource.value = response?.body()
                movementResource.error = null
                // LiveData's value setter must be called on the main thread, so this relies on the
                // callback running there.
                movementLiveData.value = movementResource
            }

            override fun handleFailure(
                call: Call<List<MovementRequestResponse>>?,
                throwable: Throwable?
            ) {
                // The previous value is kept, so after a success with three records and a later
                // failure, the Resource holds both those records and the error.
                movementResource.error = throwable
                movementLiveData.value = movementResource
            }

        })
        return movementLiveData
    }
    fun fetchVehicleHistory(vehicleId: Long?, startTime: Long, endTime: Long): MutableLiveData<Resource<HistoryData>> {
        httpApiService.getVehicleHistoryData(
            vehicleId,
            startTime / 1000,
            endTime / 1000
        ).enqueue(object : RetryingCallback<HistoryData>() {

            override fun handleSuccess(
                call: Call<HistoryData>,
                response: Response<HistoryData>
            ) {
                historyResource.value = response.body()
                // Clearing error lets an observer tell success from failure by checking error
                // alone.
                historyResource.error = null
                historyLiveData.value = historyResource
            }

            override fun handleFailure(
                call: Call<HistoryData>,
                throwable: Throwable
            ) {
                historyResource.error = throwable
                historyLiveData.value = historyResource
            }
        })
        return historyLiveData
    }
}
