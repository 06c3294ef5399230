/*
 * Sends the device language to the server, using a stored "language_sent" flag to decide whether a
 * send is still due. sendLanguage checks the flag and enqueues the request; the callback clears
 * the flag on success.
 */
package app.language.sync

import app.map.marker.LocaleUtils
import app.network.callback.RetryingCallback
import app.prefs.PreferenceStore
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.language.Model.UserLanguageModel
import com.ixlevio.network.http.service.HttpApiService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class LanguageSyncer(private val apiService: HttpApiService) {

    fun sendLanguage() {
        // A missing key reads as true, so a send happens only while the flag is stored as false.
        val isLanguageSent = PreferenceStore.getDefault().getBoolean("language_sent", true)
        if(!isLanguageSent) {
            val userLanguageModel = UserLanguageModel(LocaleUtils.getLanguageCode(LocoApplication.e()))
            apiService.setUserLanguage(userLanguageModel)
                .enqueue(LanguageSentCallback())
        }
    }

    class LanguageSentCallback : RetryingCallback<ResponseBody>() {

        override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            val preferenceStore = PreferenceStore.getDefault()
            // With the key removed, later reads fall back to true and sendLanguage sends nothing.
            preferenceStore.remove("language_sent")
        }

        override fun handleFailure(call: Call<ResponseBody>, e: Throwable) {
            // Nothing to do; the flag is kept, so a later call sends the language again
        }
    }
}
