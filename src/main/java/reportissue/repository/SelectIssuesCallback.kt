package reportissue.repository

import app.common.Resource
import com.ixlevio.reportIssue.models.SelectIssuesModel
import d.q.w
import app.network.callback.RetryingCallback
import p.d_2
import p.s

/**
 * Publishes the issue list for a vehicle, or the failure, into the shared resource.
 */
class SelectIssuesCallback(
    private val resource: Resource<List<SelectIssuesModel?>>,
    private val liveData: w<Resource<List<SelectIssuesModel?>>>

) : RetryingCallback<List<SelectIssuesModel?>>() {

    override fun handleFailure(call: d_2<List<SelectIssuesModel?>>?, t: Throwable?) {
        resource.setError(t)
        liveData.m(resource)
    }

    override fun handleSuccess(
        call: d_2<List<SelectIssuesModel?>>?,
        response: s<List<SelectIssuesModel?>>?
    ) {
        // A missing body is stored as a null value, not as an error.
        resource.value = response?.a()
        liveData.m(resource)
    }
}
