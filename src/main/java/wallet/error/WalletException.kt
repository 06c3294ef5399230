/*
 * Application exception with a message and an optional attached object.
 */
package wallet.error

import app.error.AppException

class WalletException : AppException {
    constructor(message: String) : super(message)
    constructor(message: String, any: Any?) : super(message, any)

    companion object
}
