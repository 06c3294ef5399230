/*
 * Retrofit callback that reports the country-code request on the default EventBus as a
 * CountryListException. A successful response with a body carries the list, and a null response, a
 * null body or a failure carries null.
 */
package app.common

import app.error.CountryListException
import app.network.callback.RetryingCallback
import com.ixlevio.common.model.CountryCodesModel
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class CountryCodeCallback : RetryingCallback<List<CountryCodesModel>>() {
    override fun handleFailure(call: Call<List<CountryCodesModel>>?, t: Throwable?) {
        EventBus.getDefault().post(CountryListException("failure", null))
    }

    override fun handleSuccess(call: Call<List<CountryCodesModel>>?, response: Response<List<CountryCodesModel>>?) {
        response?.body()?.let {
            EventBus.getDefault().post(CountryListException("failure", it))
        } ?: run {
            EventBus.getDefault().post(CountryListException("failure", null))
        }
    }
}
