package app.deeplink2

import app.map.marker.Logger

/** Logs the text at debug level. */
internal fun String.log() = Logger.logDebug(this)

/** This value, or the block's when this is null. */
internal inline fun <T> T?.ifNull(block: () -> T): T = this ?: block()
