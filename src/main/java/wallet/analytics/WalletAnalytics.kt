/*
 * Sends wallet passbook analytics events to the Flurry service through AnalyticsTracker, each
 * tagged with the "Wallet Passbook" category.
 */
package wallet.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker

object WalletAnalytics {
    fun logEvent(eventName: String) {
        AnalyticsTracker.trackEvent(eventName, AnalyticsEventBuilder().put(AnalyticsEvents.categoryKey(), "Wallet Passbook"), AnalyticsTracker.Service2.FLURRY)
    }

    /**
     * Attaches the whole filter list under the filters key of the filter event.
     */
    fun logFilters(filters: ArrayList<String>) {
        AnalyticsTracker.trackEvent(AnalyticsEvents.filterEventName(), AnalyticsEventBuilder().put(AnalyticsEvents.categoryKey(), "Wallet Passbook").putList(AnalyticsEvents.filtersKey(), filters), AnalyticsTracker.Service2.FLURRY)
    }

    /**
     * A null selection is handed to the builder as it is.
     */
    fun logFilterSelected(selectedFilter: String?) {
        AnalyticsTracker.trackEvent(AnalyticsEvents.eventName(), AnalyticsEventBuilder().put(AnalyticsEvents.categoryKey(), "Wallet Passbook").put(AnalyticsEvents.selectedFilterKey(), selectedFilter), AnalyticsTracker.Service2.FLURRY)
    }
}
