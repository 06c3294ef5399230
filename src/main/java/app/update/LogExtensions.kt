package app.update

import app.map.marker.Logger

/** Logs this text at debug level through the app's logger. */
fun String.logD() = Logger.logDebug(this)
