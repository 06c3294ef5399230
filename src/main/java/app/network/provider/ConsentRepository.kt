/*
 * Starts two consent requests through HttpApiService and reports each result asynchronously by
 * posting a ConsentException on the default EventBus. The message string tells subscribers which
 * request it was and whether it failed or succeeded. The payload is the failure throwable or the
 * parsed response body. Callers call postAgreement or fetchShowDialog and then get results only
 * through EventBus subscriptions, since neither method returns anything.
 */
package app.network.provider

import consent.model.BasicSuccessResponse
import consent.model.ConsentRequest
import consent.model.ShowConsentDialogResponse
import app.network.callback.RetryingCallback
import com.ixlevio.network.http.service.HttpApiService
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Repository that is responsible to retrieve the show consent dialog flag and to post user agreement.
 * @see HttpApiService for technical implementation.
 */
class ConsentRepository(private val api: HttpApiService) {

    class ShowDialogCallback : RetryingCallback<ShowConsentDialogResponse>() {

        override fun handleFailure(call: Call<ShowConsentDialogResponse>?, failure: Throwable?) {
            EventBus.getDefault().post(ConsentException("response_failure_get_show_dialog", failure))
        }

        override fun handleSuccess(call: Call<ShowConsentDialogResponse>?, response: Response<ShowConsentDialogResponse>?) {
            // A success whose body is null posts nothing, so subscribers get no event at all in
            // that case.
            response?.body()?.let { responseBody ->
                EventBus.getDefault().post(ConsentException("response_success_get_show_dialog", responseBody))
            }
        }
    }

    class PostAgreementCallback : RetryingCallback<BasicSuccessResponse>() {

        override fun handleFailure(call: Call<BasicSuccessResponse>?, failure: Throwable?) {
            EventBus.getDefault().post(ConsentException("response_failure_post_agreement", failure))
        }

        override fun handleSuccess(call: Call<BasicSuccessResponse>?, response: Response<BasicSuccessResponse>?) {
            response?.body()?.let { responseBody ->
                EventBus.getDefault().post(
                        ConsentException(
                                "response_success_post_agreement",
                                responseBody
                        )
                )
            }
        }
    }

    /**
     * @see HttpApiService.sendConsent
     */
    fun postAgreement() {
        // ConsentRequest() fills in the device id, model and brand from its default values when it
        // is built here.
        api.sendConsent(ConsentRequest())
                .enqueue(PostAgreementCallback())
    }

    /**
     * @see HttpApiService.showConsentDialog
     */
    fun fetchShowDialog() {
        // showConsentDialog is read as a property, and the request is enqueued with a new callback
        // each time.
        api.showConsentDialog
                .enqueue(ShowDialogCallback())
    }
}
