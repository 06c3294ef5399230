/*
 * Holds a vehicle id that is fixed at construction and read-only.
 */
package reports.injection

class VehicleIdHolder(vehicleId: Long) {
    val vehicleId: Long = vehicleId
}
