/*
 * Each status carries a fixed integer code, one to three, in status.
 */
package com.ixlevio.notification.model

/** What happened to a push notification, as logged to the server: received, opened or failed. */
enum class NotificationStatusEnum(val status: Int) {
    RECIEVED(1),
    OPENED(2),
    FAILED(3)
}
