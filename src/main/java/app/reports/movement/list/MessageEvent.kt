/*
 * Event object carrying a tag and an optional payload, built on AppException.
 */
package app.reports.movement.list

import app.error.AppException

class MessageEvent(message: String, data: Any?) : AppException(message, data)
