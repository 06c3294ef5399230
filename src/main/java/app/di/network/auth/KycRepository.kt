/*
 * Sends KYC detail requests through HttpApiService and reports each result through LiveData. Each
 * of the three public methods builds a fresh Resource and MutableLiveData, enqueues its Retrofit
 * call with a callback holding both, and returns the LiveData at once, before any answer arrives.
 * The callback later writes either the failure's Throwable or the response body into that same
 * Resource and sets it as the LiveData value, so observers see at most one update per call.
 */
package app.di.network.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Resource
import app.network.callback.RetryingCallback
import com.ixlevio.taltazo.kycFlow.model.KycDetailResponse
import com.ixlevio.network.http.service.HttpApiService
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response

class KycRepository(private val httpApiService: HttpApiService) {
    fun fetchKycDetails(): LiveData<Resource<KycDetailResponse>> {
        val resource = Resource<KycDetailResponse>()
        val liveData = MutableLiveData<Resource<KycDetailResponse>>()
        val call = httpApiService.getKycDetails()
        call.enqueue(FetchKycCallback(resource, liveData))
        return liveData
    }

    /**
     * Declared nullable, but this method always returns a LiveData.
     */
    fun createKycDetails(
        partMap: HashMap<String, RequestBody>,
        multipartBodyPanCard: MultipartBody.Part?,
        multipartBodyAadharFront: MultipartBody.Part?,
        multipartBodyAadharBack: MultipartBody.Part?
    ): LiveData<Resource<KycDetailResponse>>? {
        val resource = Resource<KycDetailResponse>()
        val liveData = MutableLiveData<Resource<KycDetailResponse>>()
        // Creation goes through postIssue, which takes the text parts and up to three optional
        // file parts.
        val call = httpApiService.postIssue(
            partMap,
            multipartBodyPanCard,
            multipartBodyAadharFront,
            multipartBodyAadharBack
        )
        call.enqueue(CreateKycCallback(resource, liveData))
        return liveData
    }

    fun updateKycDetails(
        partMap: HashMap<String, RequestBody>,
        multipartBodyPanCard: MultipartBody.Part?,
        multipartBodyAadharFront: MultipartBody.Part?,
        multipartBodyAadharBack: MultipartBody.Part?
    ): LiveData<Resource<KycDetailResponse>>? {
        val resource = Resource<KycDetailResponse>()
        val liveData = MutableLiveData<Resource<KycDetailResponse>>()
        // Updating sends the same part layout as creation, only to a different service method.
        val call = httpApiService.updateKycDetails(
            partMap,
            multipartBodyPanCard,
            multipartBodyAadharFront,
            multipartBodyAadharBack
        )
        call.enqueue(UpdateKycCallback(resource, liveData))
        return liveData
    }

    /**
     * Overrides RetryingCallback's handleFailure and handleSuccess to fill the Resource and
     * LiveData shared with fetchKycDetails.
     */
    class FetchKycCallback(
        private val resource: Resource<KycDetailResponse>,
        private val liveData: MutableLiveData<Resource<KycDetailResponse>>
    ) :
        RetryingCallback<KycDetailResponse>() {
        override fun handleFailure(call: Call<KycDetailResponse>?, t: Throwable?) {
            resource.error = t
            // Assigning value directly needs the main thread, as LiveData.setValue requires.
            liveData.value = resource
        }

        override fun handleSuccess(
            call: Call<KycDetailResponse>?,
            response: Response<KycDetailResponse>?
        ) {
            val responseValue = response?.body()
            // A response whose body is null posts nothing, so an observer of this LiveData gets no
            // update for the call.
            if (responseValue != null) {
                resource.value = responseValue
                liveData.value = resource
            }
        }
    }

    /**
     * Same handling as FetchKycCallback, for the LiveData returned by createKycDetails.
     */
    class CreateKycCallback(
        private val resource: Resource<KycDetailResponse>,
        private val liveData: MutableLiveData<Resource<KycDetailResponse>>
    ) :
        RetryingCallback<KycDetailResponse>() {
        override fun handleFailure(call: Call<KycDetailResponse>?, t: Throwable?) {
            resource.error = t
            liveData.value = resource
        }

        override fun handleSuccess(
            call: Call<KycDetailResponse>?,
            response: Response<KycDetailResponse>?
        ) {
            val responseValue = response?.body()
            if (responseValue != null) {
                resource.value = responseValue
                liveData.value = resource

            }
        }

    }

    /**
     * Same handling as FetchKycCallback, for the LiveData returned by updateKycDetails.
     */
    class UpdateKycCallback(
        private val resource: Resource<KycDetailResponse>,
        private val liveData: MutableLiveData<Resource<KycDetailResponse>>
    ) :
        RetryingCallback<KycDetailResponse>() {
        override fun handleFailure(call: Call<KycDetailResponse>?, t: Throwable?) {
            resource.error = t
            liveData.value = resource

        }

        override fun handleSuccess(
            call: Call<KycDetailResponse>?,
            response: Response<KycDetailResponse>?
        ) {
            val responseValue = response?.body()
            if (responseValue != null) {
                resource.value = responseValue
                liveData.value = resource
            }
        }
    }
}
