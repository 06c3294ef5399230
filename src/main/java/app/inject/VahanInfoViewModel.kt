/*
 * Builds the URL for the embedded web page and publishes it through LiveData, appending the stored
 * authentication token as a query parameter unless the URL already has one. Injection runs in the
 * constructor, so the preferences store is ready before any URL is built.
 */
package app.inject

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.storage.PrefsStore
import dagger.Lazy
import javax.inject.Inject

class VahanInfoViewModel : ViewModel() {
    @Inject
    lateinit var sharedPref: Lazy<PrefsStore>

    @Inject
    lateinit var activityNavigator: Navigator

    private val embedUrl = "https://webview.example/embed"
    private val authKeyName = "authKey"
    val urlLiveData: MutableLiveData<String> = MutableLiveData()

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    private fun hasAuthKey(url: String) = Uri.parse(url).getQueryParameter(authKeyName) != null

    fun updateUrl(url: String?) {
        var updatedUrl = if (url.isNullOrEmpty()) embedUrl else url

        urlLiveData.value = if (hasAuthKey(updatedUrl)) {
            updatedUrl
        } else {
            "${updatedUrl.trim()}${if (updatedUrl.contains('?')) '&' else '?'}$authKeyName=${
                sharedPref.get().getString(
                    "authentication_token", ""
                )
            }"
        }
    }

}
