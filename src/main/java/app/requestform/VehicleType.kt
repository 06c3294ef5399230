/*
 * Vehicle categories, each tied to a fixed integer code from 0 to 5.
 */
package app.requestform

enum class VehicleType(val num: Int) {
    TRUCK(0),
    BUS(1),
    TAXI(2),
    CAR(3),
    BIKE(4),
    OTHER(5)
}
