/*
 * A bus event announcing a user-approved transaction, with the request as its object.
 */
package app.event

import app.error.AppException

class TransactionApprovedEvent(message: String, obj: Any? = null) : AppException(message, obj)
