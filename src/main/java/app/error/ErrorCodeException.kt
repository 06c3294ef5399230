package app.error

/**
 * Exceptions with a message and error code.
 *
 */
class ErrorCodeException(message: String, val code: Byte) :
    AppException(message)
