/*
 * Carries a message; it is posted on EventBus to ask the web view to close.
 */
package f.k.web

import app.error.AppException

class CloseWebViewEvent(message: String) : AppException(message) {
    companion object
}
