/*
 * Constants kept in one place so every notification event is logged with the same spelling.
 */
package app.core.common.analytics

/**
 * Event names and keys for notification analytics.
 */
object AnalyticsConstants {
    const val NOTIFICATION_RECEIVED = "Notification_Received"
    const val NOTIFICATION_OPENED = "Notification_Opened"
    const val KEY_TITLE = "title"
    const val VALUE_UNKNOWN = "unknown"
}
