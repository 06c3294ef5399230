/*
 * An AppException that carries a routing event name and its link, which the deeplink listeners
 * post on the EventBus.
 */
package app.deeplink

import app.error.AppException

class DeeplinkEvent(message: String, obj: Any?) : AppException(message, obj) {
    companion object
}
