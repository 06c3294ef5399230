/*
 * Defines an exception built on AppException that takes a message and optional data, and holds
 * three string constants for notification-received outcomes.
 */
package com.ixlevio.notification

import app.error.AppException

class NotificationEvent : AppException {
    constructor(message: String) : super(message)
    constructor(message: String, data: Any?) : super(message, data)

    companion object {
        const val NOTIFICATION_DATA_RECEIVED_SUCCESS = "notification_data_received_success"
        const val NOTIFICATION_DATA_RECEIVED_FAILURE = "notification_data_received_failure"
        const val NOTIFICATION_PG_RECEIVED = "NOTIFICATION_PG_RECEIVED"
    }
}
