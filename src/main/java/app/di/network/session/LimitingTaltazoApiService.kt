/*
 * Sends the four limit requests to HttpApiService. Each method enqueues a Retrofit call with its
 * own RetryingCallback subclass and returns at once. Results reach callers only as a LimitEvent
 * posted on the default EventBus. On success the event carries the parsed body, and on failure it
 * carries the throwable's message.
 */
package app.di.network.session

import app.network.callback.RetryingCallback
import com.ixlevio.network.http.service.HttpApiService
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import javax.inject.Inject

class LimitingTaltazoApiService @Inject constructor(private val httpApiService: HttpApiService) {

    fun deactivateLimit(id: String) {
        httpApiService.deactivateLimit(id).enqueue(DeactivateLimitCallback())
    }

    /**
     * page and limit are passed to the endpoint unchanged; this class does not check them.
     */
    fun getLimitDetails(id: String, page: Int, limit: Int) {
        httpApiService.getLimitDetails(id, page, limit).enqueue(LimitDetailsCallback())
    }

    fun reapplyLimit(id: String, createLimitModel: CreateLimitModel) {
        httpApiService.reapplyLimit(id, createLimitModel).enqueue(ReapplyLimitCallback())
    }

    fun createNewLimit(id: String, createLimitModel: CreateLimitModel) {
        httpApiService.createNewLimit(id, createLimitModel).enqueue(CreateLimitCallback())
    }

    class DeactivateLimitCallback : RetryingCallback<ResponseBody>() {
        override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
            // A throwable with no message produces an empty string payload, so the failure event
            // is still posted.
            EventBus.getDefault().post(LimitEvent(LimitEvent.deactivateLimitFailureType, t.message ?: ""))
        }

        override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // A success with a null body posts nothing, so EventBus subscribers get neither a
            // success event nor a failure event for this call.
            response.body()?.let {
                EventBus.getDefault().post(LimitEvent(LimitEvent.deactivateLimitSuccessType, it))
            }
        }
    }

    class LimitDetailsCallback: RetryingCallback<LimitDetailsResponse>() {
        override fun handleFailure(call: Call<LimitDetailsResponse>, t: Throwable) {
            EventBus.getDefault().post(LimitEvent(LimitEvent.limitDetailFailureType, t.message ?: ""))
        }

        override fun handleSuccess(
            call: Call<LimitDetailsResponse>,
            response: Response<LimitDetailsResponse>
        ) {
            // Here the payload is the parsed LimitDetailsResponse instead of a raw ResponseBody,
            // so subscribers must cast it to that type.
            response.body()?.let {
                EventBus.getDefault().post(LimitEvent(LimitEvent.limitDetailSuccessType, it))
            }
        }
    }

    class ReapplyLimitCallback: RetryingCallback<ResponseBody>() {
        override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
            EventBus.getDefault().post(LimitEvent(LimitEvent.reapplyLimitFailureType, t.message ?: ""))
        }

        override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // As with deactivation, a null body on success produces no event.
            response.body()?.let {
                EventBus.getDefault().post(LimitEvent(LimitEvent.reapplyLimitSuccessType, it))
            }
        }
    }

    class CreateLimitCallback: RetryingCallback<ResponseBody>() {
        override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
            EventBus.getDefault().post(LimitEvent(LimitEvent.createLimitFailureType, t.message ?: ""))
        }

        override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // The raw ResponseBody is posted unread, so whoever receives it is responsible for
            // reading and closing it.
            response.body()?.let {
                EventBus.getDefault().post(LimitEvent(LimitEvent.createLimitSuccessType, it))
            }
        }
    }

}
