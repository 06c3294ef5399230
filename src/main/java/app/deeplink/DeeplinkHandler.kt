/*
 * Routes an incoming URL string to a screen. Blank input is ignored, and malformed input is
 * reported to the crash logger. URLs on other hosts go to an external browser. The app's web path
 * is sent to a custom tab, a web view or WebViewActivity. Every other app path is matched by
 * substring to an activity. Activities started here carry DeeplinkRouter's per-process token, so
 * the router can tell the link is already resolved and skip dynamic-link decoding.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import app.common.ErrorReporter
import app.data.factory.Navigator
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.detailpages.DetailPageActivity
import com.ixlevio.landing.landingdashboard.LandingActivity
import com.ixlevio.requestform.RequestFormActivity
import com.ixlevio.user.data.UserPropertyActivity
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.webview.WebViewActivity

class DeeplinkHandler(val context: Context) {
    private val appContext: LocoApplication = LocoApplication.getInstance()

    /**
     * The token marks this intent as built in this process. FLAG_ACTIVITY_NEW_TASK lets
     * startActivity work when context is not an Activity.
     */
    private fun launchActivity(uri: Uri, klass: Class<*>) {
        context.startActivity(
            Intent(context, klass).apply {
                data = uri
                putExtra("DECODED_LINK", DeeplinkRouter.decodedLinkToken)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
    }

    fun handleUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }

        // Input that is not empty but fails the web-URL pattern is logged with the raw string as
        // the throwable message, and no navigation happens.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            ErrorReporter.crashLogger.recordException(Throwable(url))
            return
        }

        val linkUri = Uri.parse(url)

        // Any host other than the app's deeplink host is handed to whatever app can browse it.
        if (linkUri.host != appContext.getString(R.string.ixlevio_deeplink_host)) {
            val webPageIntent = Intent()

            with(webPageIntent) {
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_BROWSABLE)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = Uri.parse(url)
            }

            // Resolve activity and start.
            webPageIntent.run {
                (takeIf { resolveActivity(context.packageManager) != null })
            }?.let { context.startActivity(it) }

            return
        }

        // An exact path match is required here, unlike the substring checks below. Without a
        // handler query parameter the link is dropped. An unknown handler value opens
        // WebViewActivity with the whole link.
        if (linkUri.path == appContext.getString(R.string.deeplink_web)) {
            val handler = linkUri.getQueryParameter("handler")

            if (handler != null) {
                val targetUrl = linkUri.getQueryParameter("url")
                when {
                    handler == "chrome" -> Navigator.openUrlInCustomTab(
                            context,
                            false, targetUrl, null
                    )
                    handler == "webview" -> Navigator.openGeneralWebView(
                            context,
                            targetUrl, null
                    )
                    else -> launchActivity(
                            linkUri,
                            WebViewActivity::class.java
                    )
                }
            }
            return
        }

        // A null path starts nothing. Because matching is by substring and the first true branch
        // wins, more specific entries such as apply_taltazo must stay above broader ones such as
        // taltazo whenever one string contains the other.
        linkUri.path?.also {
            launchActivity(
                    linkUri,
                    when {
                        it.contains(appContext.getString(R.string.deeplink_market)) -> RequestFormActivity::class.java
                        it.contains(appContext.getString(R.string.deeplink_apply_taltazo)) -> LandingActivity::class.java
                        it.contains(appContext.getString(R.string.deeplink_hometab)) -> LandingActivity::class.java
                        it.contains(appContext.getString(R.string.deeplink_service_dialog)) -> LandingActivity::class.java
                        it.contains(appContext.getString(R.string.deeplink_taltazo)) -> DetailPageActivity::class.java
                        it.contains(
                                appContext.getString(
                                        R.string.deeplink_vehicle_passbook
                                )
                        ) -> VehicleDetailActivity::class.java
                        it.contains(appContext.getString(R.string.deeplink_vehicle)) -> VehicleDetailActivity::class.java
                        it.contains(
                                appContext.getString(R.string.deeplink_history_passbook)
                        ) -> VehicleDetailActivity::class.java
                        it.contains(appContext.getString(R.string.deeplink_pg_status)) -> DashboardActivity::class.java
                        it.contains(appContext.getString(R.string.deeplink_yes_wallet)) -> DashboardActivity::class.java
                        it.contains(appContext.getString(R.string.deeplink_kyc)) -> UserPropertyActivity::class.java
                        else -> LandingActivity::class.java
                    }
            )
        }
    }

    companion object
}
