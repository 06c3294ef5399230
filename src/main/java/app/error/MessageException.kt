/*
 * Application error carrying only a message and no attached object.
 */
package app.error

class MessageException(message: String) : AppException(message) {


    companion object MessageExceptionCompanion
}
