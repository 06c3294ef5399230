package fleet.upload

import app.network.callback.RetryingCallback
import fleet.model.FleetUploadEvent
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class FleetUploadCallback : RetryingCallback<ResponseBody>() {

    override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
        // The !! throws if the throwable has no message, and then no failure event is posted.
        EventBus.getDefault().post(FleetUploadEvent(FleetUploadEvent.failureMessage, t.message!!))
    }

    override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // The !! throws on an empty body, so a successful call with no body posts nothing.
        EventBus.getDefault().post(FleetUploadEvent(FleetUploadEvent.successMessage, response.body()!!))
    }
}
