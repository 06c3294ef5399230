/*
 * Application exception for report views that can carry a numeric error code.
 */
package app.view

import app.error.AppException

class ReportException : AppException {

    constructor(message: String) : super(message)

    constructor(message: String, cause: Any?) : super(message, cause)

    constructor(message: String, errorCode: Long, cause: Any?) : super(message, cause) {
        this.errorCode = errorCode
    }

    /**
     * Stays 0 unless the three-argument constructor sets it.
     */
    var errorCode: Long = 0L
        private set

    companion object {
    }
}
