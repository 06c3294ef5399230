/*
 * Decides for each WebView navigation whether the page loads in place or leaves the WebView. URLs
 * containing the discriminator are always consumed and routed by their app_name, url and handler
 * query values. Other URLs stay in the WebView unless their host differs from the app's deep link
 * host and UrlUtils.isHandledByApp finds a matching installed app. openInExternalApp loads the URL
 * in the WebView instead when the intent cannot start.
 */
package app.deeplink2

import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.data.factory.Navigator
import com.ixlevio.R

class DeepLinkWebViewClient(val activityNavigator: Navigator) :
    WebViewClient() {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Returning false lets the WebView load the URL itself, while true means this client has
        // handled it.
        val uri = request?.url ?: return false
        val string = uri.toString()

        // This is a substring test over the whole URL, so the marker may sit in the path or inside
        // a query value.
        if (string.contains(DEEPLINK_DISCRIMINATOR)) {
            val sanitizer =
                UrlQuerySanitizer(string)
            val appName: String? =
                sanitizer.getValue("app_name")
            val url =
                sanitizer.getValue("url")
            // Without app_name, handler=chrome opens url through Navigator, and any other or
            // missing handler passes url to showMessageIfNotEmpty.
            if (appName == null) {
                val handlerValue: String? =
                    sanitizer.getValue("handler")
                if (handlerValue == "chrome") {
                    Navigator.openUrlInCustomTab(view?.context, false, url, null)
                } else {
                    activityNavigator.showMessageIfNotEmpty(
                        view?.context,
                        url,
                        false
                    )
                }
            } else {
                // A link without url opens nothing; it is still consumed.
                if (url != null) {
                    openInExternalApp(view, Uri.parse(url))
                }
            }
            return true
        }

        // Links to the app's own deep link host stay in the WebView
        return if (uri.host == view?.context?.getString(R.string.ixlevio_deeplink_host)) {
            false
        } else {
            // check whether another app can handle the intent
            if (UrlUtils.isHandledByApp(uri, view?.context, null)) {
                openInExternalApp(view, uri)
                return true
            }
            return false
        }
    }

    fun openInExternalApp(view: WebView?, uri: Uri) {
        try {
            var intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(uri.toString())
            view?.context?.startActivity(intent)
        } catch (e: Exception) {
            // If no activity can take the intent, startActivity throws, and the same URL is loaded
            // in this WebView instead.
            view?.loadUrl(uri.toString())
        }

    }

    companion object {
        private const val DEEPLINK_DISCRIMINATOR = "redirect_to_external_link"
    }
}
