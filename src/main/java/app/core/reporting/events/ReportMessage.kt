package app.core.reporting.events

/**
 * Asks the landing screen to open a report; the object is the report card's data. The report
 * cards (ReportCardAdapter) post it as NetworkException.
 */
typealias ReportMessage = app.passbook.errors.NetworkException
