/*
 * Answers whether a named feature is switched on, using a feature list stored in preferences as
 * JSON or a built-in default list when none can be read. One shared instance is created on first
 * use, and its constructor injects the preferences store before any lookup can run. The first
 * lookup loads and caches the list; later lookups read only the cache, and saveFeatureList writes
 * to preferences and replaces the cache together.
 */
package app.core.search.inject

import app.di2.ServiceLocator
import app.storage.PrefsStore
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import javax.inject.Inject

class FeatureGate {

    companion object {
        private var instance: FeatureGate? = null

        /**
         * The null check outside the lock skips locking once the instance exists, and the check
         * inside the lock stops two threads that both saw null from each building an instance.
         */
        fun getInstance(): FeatureGate {
            if (instance == null) {
                synchronized(FeatureGate::class.java) {
                    if (instance == null) {
                        instance = FeatureGate()
                    }
                }
            }
            return instance!!
        }
    }

    private var featureResponse: FeatureGatingResponse? = null
    private var defaultFeatures: List<String>? = null

    private val notificationTypeNames = listOf(
        "In_App_Notification",
        "APP_RATING",
        "Card_card_item_Prepaid",
        "Card_card_item_Fuel",
        "TAB_EXPENSE_CARD",
        "MARKET_PLACE_GRID",
        "MARKET_PLACE_BANNER",
        "BANNER",
        "Top Stories"
    )

    @Inject
    lateinit var sharedPref: dagger.Lazy<PrefsStore>

    /**
     * Injection runs at construction so sharedPref is set before isFeatureEnabled or
     * saveFeatureList call get() on it.
     */
    init {
        ServiceLocator.getInstance().getAppComponent().inject(this)
    }

    /**
     * Fallback feature list used when no stored list can be read.
     */
    fun defaultResponse(): FeatureGatingResponse {
        // The default list is built on the first call and the same list is reused afterwards.
        if (defaultFeatures == null) {
            defaultFeatures = listOf(
                "onboarding_fleet_info",
                "dashboard_motion_status_chart",
                "general_nearest_asset_locator",
                "settings_support_tickets",
                "manage_reminders",
                "manage_documents_v2",
                "vehicle_eta",
                "vehicle_report_an_issue"
            )
        }
        return FeatureGatingResponse(defaultFeatures!!)
    }

    fun isFeatureEnabled(featureName: String): Boolean {
        // Preferences are read only while nothing is cached, so later changes to the stored key
        // made outside saveFeatureList are not seen by this instance.
        if (featureResponse == null) {
            val prefs = sharedPref.get()
            val json = prefs.getString("KEY_FEATURE_LIST", "")
            var response: FeatureGatingResponse? = null
            try {
                response = prefs.getGson().fromJson(json, FeatureGatingResponse::class.java)
            } catch (ignored: Exception) {
            }
            featureResponse = response
        }
        // A parse that throws or yields null caches the default list, so the stored value is not
        // read again.
        if (featureResponse == null) {
            featureResponse = defaultResponse()
        }
        // The match is exact and case-sensitive, and a null featuresList counts as disabled.
        val result = featureResponse?.featuresList?.contains(featureName) == true
        val logMessage = "feature $featureName is $result"
        return result
    }

    fun hasOnboardingFeatures(): Boolean {
        // True as soon as any one of the four onboarding features is enabled.
        return isFeatureEnabled("onboarding_gps") ||
                isFeatureEnabled("onboarding_fastags") ||
                isFeatureEnabled("onboarding_savings") ||
                isFeatureEnabled("onboarding_insurance")
    }

    fun saveFeatureList(enabledFeatures: FeatureGatingResponse) {
        sharedPref.get().putObject(
            enabledFeatures,
            "KEY_FEATURE_LIST",
        )
        // The cache is replaced after the write, so later lookups see the new list without
        // reparsing JSON.
        featureResponse = enabledFeatures
    }
}
