/*
 * Three operations only: insert any number of events at once, read all, delete all.
 */
package com.ixlevio.notification.model

/**
 * Stored notification events (received, opened, failed) waiting to be sent to the server.
 */
interface NotificationEventDao {
    fun insertAll(vararg notificationEvents: NotificationEvent)

    fun getAll(): List<NotificationEvent>

    fun deleteAll()
}
