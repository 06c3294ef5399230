/*
 * App exception for document errors, built from a message and optionally an error object.
 */
package app.document.ui

import app.error.AppException

class DocumentException : AppException {
    constructor(message: String): super(message)

    constructor(message: String, err: Any?): super(message, err)

    companion object
}
