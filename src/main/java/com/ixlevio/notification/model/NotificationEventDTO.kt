/*
 * Request body pairing the device identifier with notification events, which Gson writes under
 * device_identifier and notifications.
 */
package com.ixlevio.notification.model

import com.google.gson.annotations.SerializedName

data class NotificationEventDTO(
        @SerializedName("device_identifier") val deviceIdentifier: String,
        @SerializedName("notifications") val notificationEvents: List<NotificationEvent>
)
