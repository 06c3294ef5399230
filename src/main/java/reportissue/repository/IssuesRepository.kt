/*
 * Fetches a vehicle's existing issues and its select-issues list, and posts new issues. Each
 * method hands back a LiveData at once, and the result arrives later as a Resource. Existing
 * issues are paged with blocking calls on a background coroutine, gathered, and posted once. The
 * other two requests are enqueued, and callback classes fill the Resource and post it.
 */
package reportissue.repository

import androidx.lifecycle.LiveData
import app.common.Resource
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.reportIssue.models.ExistingIssuesModel
import com.ixlevio.reportIssue.models.SelectIssuesModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.MultipartBody

class IssuesRepository(val httpApiService: HttpApiService) {
    /**
     * A null list becomes an error Resource with message "Server Error". An empty list still
     * counts as success.
     */
    private fun toResult(data: List<ExistingIssuesModel?>?): Resource<List<ExistingIssuesModel?>> {
        return Resource<List<ExistingIssuesModel?>>().apply {
            data?.let {
                value = data
            } ?: setError(Throwable("Server Error"))
        }
    }

    fun getExistingIssuesForVehicle(vehicleId: Long?): LiveData<Resource<List<ExistingIssuesModel?>>>? {
        // Without a vehicle id no request is made, and the caller gets null instead of a LiveData.
        vehicleId ?: return null
        val liveData = MutableLiveData<Resource<List<ExistingIssuesModel?>>>()
        // A new scope on the Default dispatcher keeps the blocking execute calls off the main
        // thread, which is why every result goes out through postValue.
        CoroutineScope(Dispatchers.Default).launch {
            // Loads pages of 15 until an empty or short page arrives
            var hasMore = true
            var start = 0
            var end = 15
            val arrayList = arrayListOf<ExistingIssuesModel?>()
            while (hasMore) {
                val response = try {
                    // Requests run from start to end. The first call asks for 0 to 15, the next
                    // for 15 to 30.
                    httpApiService.getExistingIssues(vehicleId, start, end).execute()
                } catch (e: Exception) {
                    // Any exception throws away pages already gathered and posts an error. The
                    // break leaves the loop without reaching hasMore.
                    liveData.postValue(toResult(null))
                    break
                }
                if (response.isSuccessful) {
                    val response = response.body()
                    when {
                        response.isNullOrEmpty() -> {
                            liveData.postValue(toResult(arrayList))
                        }
                        // A full page of 15 means more may follow. After two full pages, start is
                        // 30 and end is 45 for the third request.
                        response.size >= 15 -> {
                            arrayList.addAll(response)
                            start = end
                            end += 15
                            continue
                        }
                        else -> {
                            arrayList.addAll(response)
                            liveData.postValue(toResult(arrayList))
                        }
                    }
                } else {
                    // An unsuccessful HTTP status also throws away gathered pages and posts an
                    // error.
                    liveData.postValue(toResult(null))
                }
                // Reached after every case except a full page, so exactly one value is posted per
                // call.
                hasMore = false
            }
        }
        return liveData
    }

    /**
     * The Resource is created here and filled by SelectIssuesCallback when the enqueued call
     * completes.
     */
    fun getSelectIssues(vehicleId: Long?): LiveData<Resource<List<SelectIssuesModel?>>>? {
        vehicleId ?: return null
        val liveData = MutableLiveData<Resource<List<SelectIssuesModel?>>>()
        val resource = Resource<List<SelectIssuesModel?>>()
        httpApiService.getSelectIssuesListData(vehicleId).enqueue(SelectIssuesCallback(resource, liveData))
        return liveData
    }

    /**
     * The LiveData later gets true on success or the error from the failure path.
     */
    fun postIssue(partMap: HashMap<String, RequestBody>, parts: ArrayList<MultipartBody.Part>): LiveData<Resource<Boolean>> {
        val liveData = MutableLiveData<Resource<Boolean>>()
        val resource = Resource<Boolean>()
        httpApiService.postIssue(partMap, parts).enqueue(PostIssueCallback(resource, liveData))
        return liveData
    }
}
