/*
 * Holds the URL text as LiveData and normalizes it before publishing.
 */
package app.deeplink2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UrlViewModel : ViewModel() {

    /**
     * Url LiveData
     */
    val url = MutableLiveData<String>()

    /**
     * Update Url
     *
     * @param urlText
     */
    fun setUrl(urlText: String?) {
        urlText?.let {
            if (it.isEmpty()) {
                url.value = it
                return
            }
            url.value = UrlUtils.withScheme(it)
        }.ifNull {
            url.value = ""
        }
    }
}
