package app.core.home.config.events

import app.error.AppException

/** Asks the landing screen to open a detail page; the message names the page, the object its argument. */
class DetailEvent(message: String, obj: Any? = null) : AppException(message, obj)
