package app.core.manager

import app.network.callback.RetryingCallback
import com.ixlevio.common.model.RatingPostResModel
import retrofit2.Call
import retrofit2.Response

/**
 * Handles the rating post that RatingManager.submitRating enqueues, through RetryingCallback's
 * success and failure hooks.
 */
class RatingPostCallback : RetryingCallback<RatingPostResModel>() {
    override fun handleSuccess(call: Call<RatingPostResModel>?,
                               response: Response<RatingPostResModel>?) {
        response?.body()?.success == true
    }

    override fun handleFailure(call: Call<RatingPostResModel>?, t: Throwable?) {
    }
}
