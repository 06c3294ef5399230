package app.core.reporting.events

import app.error.AppException

/** Asks the landing screen to open a report; the object is the report card's data. */
class ReportMessage(message: String, obj: Any? = null) : AppException(message, obj)
