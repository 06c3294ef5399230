/*
 * Records the outcome of posting an issue in the Resource the repository created and posts it on
 * that repository's LiveData. postValue lets either handler run off the main thread.
 */
package reportissue.repository

import app.common.Resource
import com.ixlevio.taltazo.model.SuccessMessageResponse
import androidx.lifecycle.MutableLiveData
import app.network.callback.RetryingCallback
import retrofit2.Call
import retrofit2.Response

class PostIssueCallback(
    private val resource: Resource<Boolean>,
    private val liveData: MutableLiveData<Resource<Boolean>>
) : RetryingCallback<SuccessMessageResponse>() {

    override fun handleFailure(call: Call<SuccessMessageResponse>?, t: Throwable?) {
        resource.setError(t)
        liveData.postValue(resource)
    }

    override fun handleSuccess(
        call: Call<SuccessMessageResponse>?,
        response: Response<SuccessMessageResponse>?
    ) {
        // The SuccessMessageResponse body is never read, so any call that reaches handleSuccess
        // counts as true.
        resource.value = true
        liveData.postValue(resource)
    }
}
