/*
 * Fills the repository's Resource with the select-issues list or the failure's throwable, then
 * posts it on the LiveData the repository returned. postValue allows delivery from a background
 * thread.
 */
package reportissue.repository

import app.common.Resource
import com.ixlevio.reportIssue.models.SelectIssuesModel
import androidx.lifecycle.MutableLiveData
import app.network.callback.RetryingCallback
import retrofit2.Call
import retrofit2.Response

class SelectIssuesCallback(
    private val resource: Resource<List<SelectIssuesModel?>>,
    private val liveData: MutableLiveData<Resource<List<SelectIssuesModel?>>>

) : RetryingCallback<List<SelectIssuesModel?>>() {

    override fun handleFailure(call: Call<List<SelectIssuesModel?>>?, t: Throwable?) {
        resource.setError(t)
        liveData.postValue(resource)
    }

    override fun handleSuccess(
        call: Call<List<SelectIssuesModel?>>?,
        response: Response<List<SelectIssuesModel?>>?
    ) {
        // A null response or null body leaves the value null and sets no error, so observers get
        // an empty result rather than a failure.
        resource.value = response?.body()
        liveData.postValue(resource)
    }
}
