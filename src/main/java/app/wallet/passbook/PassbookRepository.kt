/*
 * Starts passbook API calls and reports their outcomes asynchronously by posting WalletException
 * objects to the default EventBus. The event kind goes in the message and the payload in the
 * second argument. Each request enqueues its own RetryingCallback subclass, which supplies
 * handleSuccess and handleFailure. Subscribers match on these message strings, so the literals
 * here must stay identical to the ones they compare against.
 */
package app.wallet.passbook

import app.network.callback.RetryingCallback
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.wallet.model.PassbookDownloadUrlResponse
import com.ixlevio.wallet.model.PassbookReportResponse
import consent.model.BasicSuccessResponse
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response
import wallet.error.WalletException

class PassbookRepository(
    private val httpApiService: HttpApiService
) {

    fun fetchPassbookUrl(token: String){
        httpApiService.getPassbookDownloadUrl(token).enqueue(PassbookUrlCallback())
    }

    fun requestPassbookReport(filters: HashMap<String, String>, email: List<String>?){
        httpApiService.createPassbookReport(filters,email).enqueue(PassbookReportCallback())
    }

    fun sendPassbookEmail(token: String, email: String?){
        // A null address returns without a call or any event, so a subscriber waiting on the email
        // result hears nothing.
        if (email == null) return
        httpApiService.sendPassbookReportToEmail(token, email).enqueue(PassbookEmailCallback())
    }

    class PassbookReportCallback : RetryingCallback<PassbookReportResponse>() {

        override fun handleSuccess(call: Call<PassbookReportResponse>, response: Response<PassbookReportResponse>?) {
            // A missing response or body posts nothing at all.
            response?.body()?.let {
                // Only an explicit true counts as scheduled. A false or null value posts a partial
                // failure carrying the response's errors instead of a token.
                if (it.scheduled == true) {
                    EventBus.getDefault()
                        .post(WalletException("response_success_create_passbook_report", it.token))
                } else {
                    EventBus.getDefault()
                        .post(WalletException("response_partial_failure_create_passbook_report", it.errors))
                }
            }
        }

        override fun handleFailure(call: Call<PassbookReportResponse>, e: Throwable?) {
            EventBus.getDefault().post(WalletException("response_failure_create_passbook_report", e?.message))
        }
    }

    class PassbookUrlCallback : RetryingCallback<PassbookDownloadUrlResponse>() {

        override fun handleSuccess(call: Call<PassbookDownloadUrlResponse>, response: Response<PassbookDownloadUrlResponse>?) {
            response?.body()?.let {
                // When performed is not true, no event is posted, so listeners get neither success
                // nor failure.
                if (it.performed == true) {
                    EventBus.getDefault()
                        .post(WalletException("response_success_get_passbook_url", it.url))
                }
            }
        }

        override fun handleFailure(call: Call<PassbookDownloadUrlResponse>, e: Throwable?) {
            EventBus.getDefault().post(WalletException("response_failure_get_passbook_url", e?.message))
        }
    }

    class PassbookEmailCallback : RetryingCallback<BasicSuccessResponse>() {

        override fun handleSuccess(call: Call<BasicSuccessResponse>, response: Response<BasicSuccessResponse>?) {
            response?.body()?.let {
                // Posts the whole response body as the payload, and the dialog ignores that
                // payload and shows its own message.
                EventBus.getDefault().post(WalletException("response_success_send_passbook_email", it))
            }
        }

        override fun handleFailure(call: Call<BasicSuccessResponse>, e: Throwable?) {
            EventBus.getDefault().post(WalletException("response_failure_send_passbook_email", e?.message))
        }

    }
}
