package reportissue.repository

import app.common.Resource
import com.ixlevio.taltazo.model.SuccessMessageResponse
import d.q.w
import app.network.callback.RetryingCallback
import p.d_2
import p.s

/**
 * Reduces the post response to a success flag; the returned message is not read.
 */
class PostIssueCallback(
    private val resource: Resource<Boolean>,
    private val liveData: w<Resource<Boolean>>
) : RetryingCallback<SuccessMessageResponse>() {

    override fun handleFailure(call: d_2<SuccessMessageResponse>?, t: Throwable?) {
        resource.setError(t)
        liveData.m(resource)
    }

    override fun handleSuccess(
        call: d_2<SuccessMessageResponse>?,
        response: s<SuccessMessageResponse>?
    ) {
        // Any response reaching handleSuccess counts as success, whatever the body holds.
        resource.value = true
        liveData.m(resource)
    }
}
