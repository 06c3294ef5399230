/*
 * Gives Java and Kotlin callers named shortcuts that each build a parameter bundle and end in
 * logEvent, which hands the event to FirebaseAnalyticsService. Parameters pass through
 * AnalyticsEventBuilder.toFirebaseBundle, so null values drop out and names and strings are
 * trimmed to Firebase's limits. Screen views instead use Firebase's own event and parameter
 * constants in a plain Bundle.
 */
package app.analytics3

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs named events straight to Firebase Analytics (through FirebaseAnalyticsService), with an
 * optional parameter bundle.
 */
object AnalyticsTracker2 {

    /**
     * JvmOverloads adds a one-argument logEvent for Java, and a null bundle adds nothing beyond
     * the registered super properties.
     */
    @JvmStatic
    @JvmOverloads
    fun logEvent(eventName: String, params: Bundle? = null) {
        FirebaseAnalyticsService.trackEvent(eventName, params)
    }

    @JvmStatic
    fun logPlainEvent(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun trackEvent(eventName: String) = logEvent(eventName)

    /** The event carries where the user came from under the source key. */
    @JvmStatic
    fun trackEvent(source: String?, eventName: String) {
        // A null source yields an empty bundle, so only the event name is sent.
        logEvent(eventName, AnalyticsEventBuilder().put(AnalyticsEvents.sourceKey(), source).toFirebaseBundle())
    }

    /** isShown, when given, tells whether the menu or view behind the event was showing. */
    @JvmStatic
    @JvmOverloads
    fun track(eventName: String, isShown: Boolean? = null) {
        // isShown goes in as the text "true" or "false", because putValue stores booleans as
        // strings.
        logEvent(eventName, AnalyticsEventBuilder().put("is_shown", isShown).toFirebaseBundle())
    }

    /** An event with properties only is logged under the generic click event name. */
    @JvmStatic
    fun track(properties: AnalyticsEventBuilder) {
        logEvent(AnalyticsEvents.clickEvent(), properties.toFirebaseBundle())
    }

    @JvmStatic
    fun trackClick(label: String) = logEvent(label)

    /** Logs Firebase's screen_view event for the screen and the class that shows it. */
    @JvmStatic
    fun setCurrentScreen(activity: Activity?, screenName: String?, screenClass: String?) {
        // Without a screen name, no screen_view event is logged at all.
        if (screenName == null) return
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // An explicit class wins; otherwise the activity's simple class name is used, and with
        // neither the class parameter is stored as null.
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass ?: activity?.javaClass?.simpleName)
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }

    @JvmStatic
    fun trackScreen(activity: Activity?, screenName: String?, screenClass: String?) =
        setCurrentScreen(activity, screenName, screenClass)

    @JvmStatic
    fun trackScreenStart(screen: String?) {
        logEvent("Screen_Start", AnalyticsEventBuilder().put(AnalyticsEvents.screenKey(), screen).toFirebaseBundle())
    }

    /** dismissState tells how the screen was left (as kept by the dialog). */
    @JvmStatic
    fun trackScreenEnd(screen: String?, dismissState: Int) {
        // dismissState is an Int, so it reaches Firebase as a long.
        logEvent(
            "Screen_End",
            AnalyticsEventBuilder().put(AnalyticsEvents.screenKey(), screen)
                .put(AnalyticsEvents.actionKey(), dismissState).toFirebaseBundle()
        )
    }

    @JvmStatic
    fun trackDialogShown(tag: String?) {
        logEvent("Dialog_Shown", AnalyticsEventBuilder().put(AnalyticsEvents.screenKey(), tag).toFirebaseBundle())
    }

    @JvmStatic
    fun trackDialogAction(tag: String?, action: Int) {
        logEvent(
            "Dialog_Action",
            AnalyticsEventBuilder().put(AnalyticsEvents.screenKey(), tag)
                .put(AnalyticsEvents.actionKey(), action).toFirebaseBundle()
        )
    }

    @JvmStatic
    fun trackTabSelected(position: Int) {
        // The position is put under the literal key "position", not under one of the keys from
        // AnalyticsEvents.
        logEvent("Tab_Selected", AnalyticsEventBuilder().put("position", position).toFirebaseBundle())
    }

    @JvmStatic
    fun trackSearchClick(item: Any?) {
        // toFirebaseBundle cuts the item's toString text to 100 characters, and a null item sends
        // the event without a label.
        logEvent("Search_Click", AnalyticsEventBuilder().put(AnalyticsEvents.labelKey(), item?.toString()).toFirebaseBundle())
    }

    @JvmStatic
    fun trackReportCardClick(reportCard: Any?) {
        logEvent("Report_Card_Click", AnalyticsEventBuilder().put(AnalyticsEvents.labelKey(), reportCard?.toString()).toFirebaseBundle())
    }
}
