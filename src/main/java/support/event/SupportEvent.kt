/*
 * Carries EventBus messages for the help desk screen. Subscribers match the fixed message strings
 * below with ==, which in Kotlin compares content.
 */
package support.event

import app.error.AppException

class SupportEvent : AppException {

    constructor(message: String) : super(message, null)

    /**
     * obj becomes the payload that subscribers read as `object`; declined events put the error
     * text here.
     */
    constructor(message: String, obj: Any) : super(message, obj)

    companion object {

        private val QUERY_SUCCESSFUL = "query_successfully"

        private val QUERY_DECLINED = "query_declined"

        val querySuccessfulMessage: String
            get() = QUERY_SUCCESSFUL

        val queryDeclinedMessage: String
            get() = QUERY_DECLINED

        private val MAKE_A_CALL = "make_a_call"
        val makeACallMessage: String
            get() = MAKE_A_CALL
    }
}
