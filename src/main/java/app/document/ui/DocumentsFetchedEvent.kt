/*
 * AppException subclass that carries a message and is posted as an event.
 */
package app.document.ui

import app.error.AppException

class DocumentsFetchedEvent: AppException {

    constructor(message: String) : super(message)

    constructor(message: String, throwable: Any?) : super(message, throwable)

    companion object
}
