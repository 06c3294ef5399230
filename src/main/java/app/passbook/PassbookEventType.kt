/*
 * Maps each passbook event kind to the string stored in its eventType.
 */
package app.passbook

/**
 * Each value is distinct and is compared exactly, case included, so a lookup by eventType must use
 * the same spelling to find its entry.
 */
enum class PassbookEventType(val eventType: String) {
    IGNITION_ALERT("IgnitionAlert"),
    SUDDEN_BRAKING_ALERT("SuddenBrakingAlert"),
    SUDDEN_ACCELERATION_ALERT("SuddenAccelerationAlert"),
    DEVICE_REMOVAL_ALERT("DeviceRemovalAlert"),
    SHARP_TURN_ALERT("SharpTurnAlert"),
    GEOFENCE("Geofence"),
    MOVING("Moving"),
    OFFLINE("Offline"),
    STOPPED("Stopped"),
    POWER_CUT_ALERT("PowerCutAlert"),
    SOS_ALERT("SosAlert"),
    DISTANCE_COVERED_ALERT("DistanceCoveredAlert"),
    IMMOBILIZATION("Immobilization"),
    STOPPAGE_ALERT("StoppageAlert"),
    MOVEMENT_ALERT("MovementAlert"),
    OVERSPEED_ALERT("OverspeedAlert"),
    POWER_OFF_ALERT("PowerOffAlert"),
    POWER_ON_ALERT("PowerOnAlert"),
    SHUTDOWN_ALERT("ShutdownAlert"),
    DISASSEMBLE_ALERT("DisassembleAlert"),
    LOW_BATTERY_VOLTAGE_ALERT("LowBatteryVoltageAlert"),
    REFUELING_ALERT("RefuelingAlert"),
    POSSIBLE_FUEL_THEFT_ALERT("PossibleFuelTheftAlert");
}
