package app.requestform.event

import app.error.AppException

/** Asks the landing screen to show ("show_fab_icon") or hide its request-taltazo card. */
class ShowHideFabEvent(message: String, obj: Any? = null) : AppException(message, obj)
