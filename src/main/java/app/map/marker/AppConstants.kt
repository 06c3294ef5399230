package app.map.marker

/** App-wide constants. */
object AppConstants {
    /** A screen visit longer than this (ms) counts as a session for the rating prompt. */
    const val SESSION_TIMEOUT = 30_000L
}
