/*
 * The cache key is the vehicle id as text, so vehicle 42 is stored under "42".
 */
package com.ixlevio.sensor.model

import app.core.cache.CacheItem

/**
 * The parsed sensor readings of one vehicle, cached by vehicle id in SensorManager.
 */
class VehicleSensorsModel(
    var vehicleId: Int,
    var data: List<SensorData>?
) : CacheItem() {

    override fun getUniqueId(): String = vehicleId.toString()
}
