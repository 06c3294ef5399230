/*
 * Mutable holder pairing a vehicle id with an optional Context.
 */
package app.injection2

import android.content.Context

class VehicleInfo(var vehicleId: Long, var context: Context?)
