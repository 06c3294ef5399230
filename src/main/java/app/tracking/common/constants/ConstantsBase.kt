package app.tracking.common.constants

/**
 * Shared constants of the tracking screens.
 */
object ConstantsBase {
    /** MarkerTag value of the start and end markers of a trip route. */
    const val TRIP_MARKER = 3
}
