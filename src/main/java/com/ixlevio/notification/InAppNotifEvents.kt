/*
 * Records one analytics event each time an in-app campaign has been on a screen, packing the time
 * spent, the visibility cap, the campaign name and the screen into a builder routed only to the
 * Firebase service.
 */
package com.ixlevio.notification

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsTracker

/** Analytics for in-app campaigns. */
object InAppNotifEvents {

    /** Logs that a campaign was on a screen for timeSpentMs, with the campaign's visibility cap. */
    @JvmStatic
    fun logInAppNotifViewEvent(timeSpentMs: Long, maxTimesScreenVisiblity: Int?, campaignName: String?, screenName: String?) {
        // The cap and both names are nullable and reach the builder as given; the cap goes through
        // the plain put rather than a typed putter.
        AnalyticsTracker.trackEvent(
            "In_App_Notif_View",
            AnalyticsEventBuilder()
                .putLong("time_spent", timeSpentMs)
                .put("max_times_screen_visiblity", maxTimesScreenVisiblity)
                .putString("campaign_name", campaignName)
                .putString("screen", screenName),
            AnalyticsTracker.Service2.FIREBASE
        )
    }
}
