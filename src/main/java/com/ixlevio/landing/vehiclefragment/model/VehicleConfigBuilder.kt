/*
 * Holds one optional number and copies it onto a new default Vehicle on each build call, so
 * repeated builds return separate instances.
 */
package com.ixlevio.landing.vehiclefragment.model

/** Builds a Vehicle from the fields set on it, e.g. a placeholder entry that only has a number. */
class VehicleConfigBuilder {
    private var vehicleNumber: String? = null

    fun setVehicleNumber(vehicleNumber: String?): VehicleConfigBuilder {
        this.vehicleNumber = vehicleNumber
        return this
    }

    fun build(): Vehicle = Vehicle().apply { setVehicleNumber(vehicleNumber) }
}
