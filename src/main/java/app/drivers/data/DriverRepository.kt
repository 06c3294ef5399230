/*
 * Sends driver create, update, change, remove and fetch requests through HttpApiService and
 * reports each result as an EventBus post instead of a return value. Every public method enqueues
 * a Retrofit call and returns at once; a new private callback object later posts a message string
 * plus a payload. Create, update, change and remove results go out as DriverEvent, while single,
 * full and batch fetches go out as DataManagerEvent, so subscribers must listen for the right type
 * and match the exact message text. Success events carry response?.body(), or the request's
 * driverId for change, and failure events carry the throwable's message.
 */
package app.drivers.data

import app.drivers.event.DriverEvent
import app.network.callback.RetryingCallback
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import com.ixlevio.drivers.model.creation.DriverCreateResponse
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.network.http.service.HttpApiService
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class DriverRepository(
    private val httpApiService: HttpApiService,
) {

    /**
     * driver may be null and is passed on as is; the outcome arrives later as
     * create_driver_success or create_driver_failure.
     */
    fun createDriver(driver: DriverCreateRequest?) {
        httpApiService.createDriverRequest(driver).enqueue(CreateDriverCallback())
    }

    /**
     * Sends the same request model as create, and its callback mirrors CreateDriverCallback except
     * that the messages use the update_ prefix.
     */
    fun updateDriver(driverId: Long?, driver: DriverCreateRequest?) {
        httpApiService.updateDriver(driverId, driver).enqueue(UpdateDriverCallback())
    }

    /**
     * oldDriverId must be non-null, since !! throws NullPointerException before anything is
     * enqueued; the request is also handed to the callback so its driverId can be reported on
     * success.
     */
    fun changeDriver(oldDriverId: Long?, changeDriverRequest: ChangeDriverRequest) {
        httpApiService.changeDriver(oldDriverId!!, changeDriverRequest).enqueue(
            ChangeDriverCallback(changeDriverRequest)
        )
    }

    /**
     * Same non-null rule for oldDriverId as in changeDriver, though here the request body may be
     * null.
     */
    fun removeDriver(oldDriverId: Long?, changeDriverRequest: ChangeDriverRequest?) {
        httpApiService.removeDriverRequest(oldDriverId!!, changeDriverRequest).enqueue(
            RemoveDriverCallback()
        )
    }

    /**
     * Always returns Unit right after enqueueing, so the return value says nothing about success;
     * the result arrives as a data_driver_manager_refreshed_ event.
     */
    fun fetchAllDrivers(): Unit? {
        httpApiService.allDrivers.enqueue(
            RefreshDriversCallback()
        )
        return Unit
    }

    fun fetchDriver(driverId: Long?) {
        httpApiService.getDriver(driverId!!).enqueue(GetDriverCallback())
    }

    fun fetchDriversByIds(driverIds: List<Long>?) {
        // The id list goes to the service unchanged, null or empty included, and the result is
        // posted as one batch event.
        httpApiService.getDrivers(driverIds).enqueue(BatchUpdateCallback())
    }

    private class CreateDriverCallback : RetryingCallback<DriverCreateResponse>() {
        override fun handleSuccess(
            call: Call<DriverCreateResponse>?,
            response: Response<DriverCreateResponse>?,
        ) {
            // response?.body() is null when the response is null or has no body, so subscribers
            // must accept a null payload with a success message.
            EventBus.getDefault().post(
                DriverEvent(
                    "create_driver_success",
                    response?.body()
                )
            )
        }

        /**
         * Only the throwable's message crosses the bus, so subscribers never see the exception
         * type or stack trace; the payload is null when t or its message is null.
         */
        override fun handleFailure(call: Call<DriverCreateResponse>?, t: Throwable?) {
            EventBus.getDefault().post(
                DriverEvent(
                    "create_driver_failure",
                    t?.message
                )
            )
        }
    }

    private class UpdateDriverCallback : RetryingCallback<DriverCreateResponse>() {

        override fun handleSuccess(
            call: Call<DriverCreateResponse>?,
            response: Response<DriverCreateResponse>?,
        ) {
            EventBus.getDefault().post(
                DriverEvent(
                    "update_driver_success",
                    response?.body()
                )
            )
        }

        override fun handleFailure(call: Call<DriverCreateResponse>?, t: Throwable?) {
            EventBus.getDefault().post(
                DriverEvent(
                    "update_driver_failure",
                    t?.message
                )
            )
        }
    }

    private class ChangeDriverCallback(private val changeDriverRequest: ChangeDriverRequest) :
        RetryingCallback<DriverCreateResponse>() {

        override fun handleSuccess(
            call: Call<DriverCreateResponse>?,
            response: Response<DriverCreateResponse>?,
        ) {
            // Reports the driverId from the original request rather than the response body; a
            // request with driverId 42 yields change_vehicle_success carrying 42 whatever the
            // server returned.
            EventBus.getDefault().post(
                DriverEvent(
                    "change_vehicle_success",
                    changeDriverRequest.driverId
                )
            )
        }

        override fun handleFailure(call: Call<DriverCreateResponse>?, t: Throwable?) {
            EventBus.getDefault().post(
                DriverEvent(
                    "change_vehicle_failure",
                    t?.message
                )
            )
        }
    }

    private class RemoveDriverCallback : RetryingCallback<DriverCreateResponse>() {

        override fun handleSuccess(
            call: Call<DriverCreateResponse>?,
            response: Response<DriverCreateResponse>?,
        ) {
            EventBus.getDefault().post(
                DriverEvent(
                    "remove_driver_success",
                    response?.body()
                )
            )
        }

        override fun handleFailure(call: Call<DriverCreateResponse>?, t: Throwable?) {
            EventBus.getDefault().post(
                DriverEvent(
                    "remove_driver_failure",
                    t?.message
                )
            )
        }
    }

    private class GetDriverCallback : RetryingCallback<DriverModel>() {

        override fun handleSuccess(
            call: Call<DriverModel>?,
            response: Response<DriverModel>?,
        ) {
            response?.body()?.name.also {
                "handleSuccess: $it"
            }
            EventBus.getDefault().post(
                DataManagerEvent(
                    "data_single_driver_updated_success",
                    response?.body()
                )
            )
        }

        override fun handleFailure(
            call: Call<DriverModel>?,
            t: Throwable?,
        ) {
            EventBus.getDefault().post(
                DataManagerEvent(
                    "data_single_driver_updated_failure",
                    t?.message
                )
            )
        }
    }

    private class RefreshDriversCallback : RetryingCallback<List<DriverModel>>() {
        override fun handleSuccess(
            call: Call<List<DriverModel>>,
            response: Response<List<DriverModel>>?,
        ) {
            // Posts the list as returned; an empty list and a null body are both reported as
            // success.
            EventBus.getDefault().post(
                DataManagerEvent(
                    "data_driver_manager_refreshed_success",
                    response?.body()
                )
            )
        }

        override fun handleFailure(call: Call<List<DriverModel>>?, t: Throwable?) {
            EventBus.getDefault().post(
                DataManagerEvent(
                    "data_driver_manager_refreshed_failure",
                    t?.message
                )
            )
        }
    }

    private class BatchUpdateCallback : RetryingCallback<List<DriverModel>>() {
        override fun handleSuccess(
            call: Call<List<DriverModel>>?,
            response: Response<List<DriverModel>>?,
        ) {
            EventBus.getDefault().post(
                DataManagerEvent(
                    "data_driver_batch_updated_success",
                    response?.body()
                )
            )
        }

        override fun handleFailure(call: Call<List<DriverModel>>?, t: Throwable?) {
            EventBus.getDefault().post(
                DataManagerEvent(
                    "data_driver_batch_updated_failure",
                    t?.message
                )
            )
        }
    }
}
