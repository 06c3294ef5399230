/*
 * Carries the result of a limit API call over the EventBus as an AppException. msg holds one of
 * the type strings below, and payload holds the response body or the error message.
 */
package app.di.network.session

import app.error.AppException

class LimitEvent(msg: String = "", payload: Any? = null) : AppException(msg, payload) {
    constructor(createLimitDialog: String) : this(msg = createLimitDialog)

    companion object {
        // LimitingTaltazoApiService posts each of these as msg; there is one success type and one
        // failure type for each of its four calls.
        val createLimitSuccessType = "CREATE_LIMIT_SUCCESS"
        val createLimitFailureType = "CREATE_LIMIT_FAILURE"
        val deactivateLimitSuccessType = "DEACTIVATE_LIMIT_SUCCESS"
        val deactivateLimitFailureType = "DEACTIVATE_LIMIT_FAILURE"
        val limitDetailSuccessType = "LIMIT_DETAIL_SUCCESS"
        val limitDetailFailureType = "LIMIT_DETAIL_FAILURE"
        val reapplyLimitSuccessType = "REAPPLY_LIMIT_SUCCESS"
        val reapplyLimitFailureType = "REAPPLY_LIMIT_FAILURE"
    }
}
