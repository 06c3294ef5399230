/*
 * Maps a vehicle's movementStatus to an analytics label. Codes 1, 3, 5 and 6 have their own keys,
 * and any other code gets the default. The plain-call form needs its own JvmName because both
 * functions compile to the same static signature.
 */
package app.di.wallet

import app.analytics3.AnalyticsEvents.AnalyticsKeys
import com.ixlevio.landing.vehiclefragment.model.Vehicle

internal fun Vehicle.getMovementStatusLabel(): String = when (movementStatus) {
    1 -> AnalyticsKeys.movementStatus1
    3 -> AnalyticsKeys.movementStatus3
    5 -> AnalyticsKeys.movementStatus5
    6 -> AnalyticsKeys.movementStatus6
    else -> AnalyticsKeys.movementStatusDefault
}

/** Call form of Vehicle.getMovementStatusLabel. */
@JvmName("movementStatusLabelOf")
internal fun getMovementStatusLabel(vehicle: Vehicle): String = vehicle.getMovementStatusLabel()
