package app.core.fuel.sensors

import com.ixlevio.sensor.model.FuelSensor

/** A tank as the fuel statistics screen's tank picker shows it. */
typealias FuelTankUIModel = FuelSensor
