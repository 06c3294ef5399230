/*
 * Turns a support query's outcome into SupportEvent posts on EventBus: the success message, or the
 * declined message plus the throwable's text, or "Unknown Error" when that text is null.
 */
package support.requests

import app.network.callback.RetryingCallback
import support.event.SupportEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class SupportQueryCallback : RetryingCallback<JSONObject>() {

    override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
        EventBus.getDefault().post(SupportEvent(SupportEvent.querySuccessfulMessage))

    }

    override fun handleFailure(call: Call<JSONObject>, t: Throwable) {
        val error = t.message ?: "Unknown Error"
        EventBus.getDefault().post(SupportEvent(SupportEvent.queryDeclinedMessage, error))
    }
}
