/*
 * Turns fleet upload outcomes into FleetUploadEvent posts on the default EventBus. Failures carry
 * the throwable's message, and successes carry the response body, which must be non-null or
 * handleSuccess throws.
 */
package fleet.upload

import app.network.callback.RetryingCallback
import fleet.model.FleetUploadEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class FleetUploadCallback : RetryingCallback<ResponseBody>() {

    override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
        // Falls back to the throwable's string form when it has no message.
        EventBus.getDefault().post(FleetUploadEvent(FleetUploadEvent.failureMessage, t.message ?: t.toString()))
    }

    override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        EventBus.getDefault().post(FleetUploadEvent(FleetUploadEvent.successMessage, response.body()!!))
    }
}
