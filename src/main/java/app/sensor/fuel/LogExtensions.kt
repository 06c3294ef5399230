package app.sensor.fuel

import app.map.marker.Logger

/** Logs the text at debug level. */
internal fun String.log() = Logger.logDebug(this)
