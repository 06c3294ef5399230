package app.passbook.errors

import app.error.AppException
import com.ixlevio.vehicle1.passbook.PassbookController.PassbookType

/**
 * Carries the passbook type the failure relates to; it stays null unless the three-argument
 * constructor is used.
 */
class PassbookException : AppException {
    var passbookState: PassbookType? = null

    /** The end of the time range that a passbook's response was requested for. */
    var requestEndTime: Long? = null

    companion object {}

    constructor(message: String) : super(message)
    constructor(message: String, obj: Any?) : super(message, obj)

    constructor(message: String, passbookState: PassbookType?, obj: Any?) : super(message, obj) {
        this.passbookState = passbookState
    }

}
