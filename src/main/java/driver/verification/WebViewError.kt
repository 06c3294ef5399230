/*
 * Error type for web view failures, carrying a message and optional data.
 */
package driver.verification

import app.error.AppException

class WebViewError : AppException {
    constructor(message: String) : super(message) {
    }

    constructor(message: String, data: Any) : super(message, data) {
    }

    companion object
}
