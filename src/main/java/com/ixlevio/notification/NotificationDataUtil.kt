/*
 * Logs analytics when a notification is opened. logNotificationOpenedEvent sends the title extra
 * to Flurry. logAnalyticsForNotif turns an integer type code into an event name, reading the code
 * from a nested bundle when one exists and otherwise from the intent's own extras.
 */
package com.ixlevio.notification

import android.content.Intent
import app.core.common.analytics.AnalyticsConstants
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsTracker
import app.analytics3.AnalyticsTracker2

class NotificationDataUtil {
    companion object {
        /**
         * Intent and bundle keys read by logAnalyticsForNotif.
         */
        const val NOTIFICATION_TYPE = "notification_type"
        const val NOTIFICATION_TYPE_FOR_ANALYTICS = "notification_type_anal"
        const val TARGETED_INTENT_BUNDLE = "targeted_intent_bundle"
        const val NAL = 1
        const val TALTAZO_DETAIL = 10
        const val TALTAZO_LIST = 9
        const val YAP_WALLET_DETAIL = 8

        fun logNotificationOpenedEvent(intent: Intent?) {
            // The title comes from the KEY_TITLE extra that showPushNotification puts on its
            // broadcast intent. A null intent or a missing extra logs VALUE_UNKNOWN.
            AnalyticsTracker.trackEvent(
                AnalyticsConstants.NOTIFICATION_OPENED,
                AnalyticsEventBuilder()
                    .put(
                        AnalyticsConstants.KEY_TITLE,
                        intent?.getStringExtra(AnalyticsConstants.KEY_TITLE) ?: AnalyticsConstants.VALUE_UNKNOWN
                    ),
                AnalyticsTracker.Service2.FLURRY
            )
        }

        fun logAnalyticsForNotif(intent: Intent?) {
            // A null intent logs nothing.
            if (intent != null) {
                // Bundle.getInt returns 0 for a missing key, so a bundle without the type key logs
                // "Noti_dispatched_single".
                intent.getBundleExtra(TARGETED_INTENT_BUNDLE)?.let {
                    // Code 7 and any code above 8 or below 0 match no branch and log nothing.
                    when (it.getInt(NOTIFICATION_TYPE_FOR_ANALYTICS)) {
                        0 -> {
                            AnalyticsTracker2.logEvent("Noti_dispatched_single")
                        }
                        1 -> {
                            AnalyticsTracker2.logEvent("Noti_dispatched_collection")
                        }
                        2 -> {
                            AnalyticsTracker2.logEvent("Noti_taltazo_rejected_single")
                        }
                        3 -> {
                            AnalyticsTracker2.logEvent("Noti_taltazo_rejected_collection")
                        }
                        4 -> {
                            AnalyticsTracker2.logEvent("Noti_toll_transaction_single")
                        }
                        5 -> {
                            AnalyticsTracker2.logEvent("Noti_toll_transaction_collection")
                        }
                        6 -> {
                            AnalyticsTracker2.logEvent("Noti_wallet_credited")
                        }
                        8 -> {
                            AnalyticsTracker2.logEvent("Noti_wallet_balance_low")
                        }
                    }
                } ?: intent.let {
                    // This branch runs only when the bundle extra is absent, because the let block
                    // above returns Unit rather than null. The default here is -1, so a missing
                    // key logs nothing, unlike the bundle branch. Example: an intent with no
                    // bundle and type 6 logs "Noti_wallet_credited".
                    when (it.getIntExtra(NOTIFICATION_TYPE_FOR_ANALYTICS, -1)) {
                        0 -> {
                            AnalyticsTracker2.logEvent("Noti_dispatched_single")
                        }
                        1 -> {
                            AnalyticsTracker2.logEvent("Noti_dispatched_collection")
                        }
                        2 -> {
                            AnalyticsTracker2.logEvent("Noti_taltazo_rejected_single")
                        }
                        3 -> {
                            AnalyticsTracker2.logEvent("Noti_taltazo_rejected_collection")
                        }
                        4 -> {
                            AnalyticsTracker2.logEvent("Noti_toll_transaction_single")
                        }
                        5 -> {
                            AnalyticsTracker2.logEvent("Noti_toll_transaction_collection")
                        }
                        6 -> {
                            AnalyticsTracker2.logEvent("Noti_wallet_credited")
                        }

                        8 -> {
                            AnalyticsTracker2.logEvent("Noti_wallet_balance_low")
                        }
                    }
                }
            }
        }
    }
}
