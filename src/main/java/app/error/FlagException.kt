package app.error

/**
 * Exceptions with a flag.
 *
 */
class FlagException(val flag: Boolean, message: String = "") : AppException(message)
