/*
 * Sends a service request form through the HTTP API asynchronously and reports the outcome on the
 * default EventBus. Both outcomes are posted as FormResponseSuccess. The message string tells them
 * apart: the failure event carries the Throwable, the success event the response body.
 */
package app.requestform

import app.network.callback.RetryingCallback
import app.vehicletype.upload.FormResponseSuccess
import app.vehicletype.upload.FormUploadObj
import com.ixlevio.network.http.service.HttpApiService
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class FormUploader(val httpApiService: HttpApiService) {
    fun uploadForm(formUploadObj: FormUploadObj) {
        val call = httpApiService.uploadServiceRequestForm(formUploadObj)
        // Returns at once; the outcome is seen only through the events the callback posts.
        call.enqueue(UploadCallback())
    }

    class UploadCallback : RetryingCallback<ResponseBody>() {

        override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
            EventBus.getDefault().post(FormResponseSuccess("on_req_form_response_failure", t))
        }

        override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            EventBus.getDefault().post(FormResponseSuccess("on_req_form_response_success", response.body()!!))
        }
    }
}
