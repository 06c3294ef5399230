package app.errors.base

import app.error.AppException

/** Posted by the landing screen for each key press; its object is a landing.banner.KeyDownObj. */
class KeyDownEvent(message: String, obj: Any? = null) : AppException(message, obj)
