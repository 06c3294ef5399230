package app.util

import app.map.marker.DateFormatter

/** The zone id the app formats times in; the same as DateFormatter's. */
fun getTimeZoneId(): String = DateFormatter.getTimeZoneId()
