/*
 * Holds the type strings that SensorUtil compares against each sensor's configuration entries.
 */
package app.fuel

enum class ConfigurationType(val value: String) {
    OBD("obd"),
    FUEL_ROAD("fuel_rod")
}
