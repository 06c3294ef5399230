package app.deeplink2

import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.content.Intent

object UrlUtils {

    /**
     * Prepends https:// when the url has no host
     *
     * @param url
     * @return Url with Scheme
     */
    fun withScheme(url: String): String = if (Uri.parse(url).host == null) "https://$url" else url


    /**
     * Returns true when [text] contains [criteria]
     *
     * @param criteria
     * @param text
     * @return true/false
     */
    fun containsText(criteria: String, text: String) = text.contains(criteria)

    /**
     * Returns true when [searchText] contains at least one element of [strList].
     *
     * @param strList
     * @param searchText
     * @return true/false
     */
    fun containsAnyOf(strList: List<String>, searchText: String) =
        strList.any { text -> searchText.contains(text) }

    /**
     * Check whether the intent is hosted by other applications or not
     *
     * @param requestUrl
     * @param context
     * @param criteria
     * @return true/false
     */
    fun isHandledByApp(requestUrl: Uri, context: Context?, criteria: String?): Boolean {
        context?.let {
            val socialAppsHost =
                listOf(
                    "whatsapp", "facebook",
                    "twitter", "linkedin", "youtube",
                    "instagram", "dialer", "maps", "vending"
                )
            val exchangeRateIntent = Intent(Intent.ACTION_VIEW, requestUrl)
            val queryIntentActivities = it.packageManager.queryIntentActivities(exchangeRateIntent, 0)
            queryIntentActivities.forEach { item ->
                "isAppIntent:item $item".log()
                "isAppIntent:processName ${item.activityInfo.processName}".log()
                var containsText: Boolean? = null
                // From API 24 the process name is matched, and older versions match the target
                // activity name instead. Either way a non-null criteria replaces the social list.
                val isAppIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //adding processName check
                    containsText = criteria?.let { cri -> item.activityInfo.processName.contains(cri) }
                    // criteria is null, so fall back to the social list. "com.whatsapp" matches
                    // "whatsapp" because matching is by substring.
                    containsText.ifNull {
                        socialAppsHost.stream().anyMatch { matchesProcessName(item, it) }
                    }
                } else {
                    containsText = criteria?.let { cr -> containsText(cr, item.activityInfo.targetActivity ?: item.activityInfo.name) }
                    containsText.ifNull {
                        containsAnyOf(socialAppsHost, item.activityInfo.targetActivity ?: item.activityInfo.name)
                    }
                }
                // The first matching resolver decides. Remaining activities are not inspected.
                if (isAppIntent) {
                    return true
                }
            }
        }
        // A null context or no resolving activity both give false.
        return false
    }

    private fun matchesProcessName(item: ResolveInfo, it: String) =
        item.activityInfo.processName.contains(it)
}
