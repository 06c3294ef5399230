/*
 * Sends report-issue analytics events to Flurry, tagging each with a screen key; named events get
 * Report_An_Issue.
 */
package app.reportissue.analytics

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker

object ReportIssueTracker {

    fun trackEvent(
        eventName: String,
        properties: AnalyticsEventBuilder= AnalyticsEventBuilder()
    ) {
        AnalyticsTracker.trackEvent(
            eventName,
            properties.addProperty(AnalyticsEvents.getScreenKey(), "Report_An_Issue"),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    /**
     * Live View events always use the report-issue event name, with the screen key set to Live
     * View.
     */
    fun trackLiveView(properties : AnalyticsEventBuilder){
        AnalyticsTracker.trackEvent(
            AnalyticsEvents.getReportIssueEvent(),
            properties.addProperty(AnalyticsEvents.getScreenKey(), "Live View"),
            AnalyticsTracker.Service2.FLURRY
        )
    }
}
