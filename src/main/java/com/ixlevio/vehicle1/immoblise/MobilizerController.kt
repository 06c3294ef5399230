/*
 * Holds one vehicle id. init asks the ServiceLocator's network component to inject this object,
 * and that must happen before fetchStatus, lock or unlock read the lateinit service. Each method
 * forwards the stored id.
 */
package com.ixlevio.vehicle1.immoblise

import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.obbelor.MobilizerService

/**
 * Immobiliser requests of one vehicle through the app's MobilizerService: status, lock and unlock.
 * Results come back as MobilizerEvent on the EventBus.
 */
class MobilizerController(private val vehicleId: Long) {
    lateinit var navigator: Navigator
    lateinit var service: MobilizerService

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectMobilizer(this)
    }

    fun fetchStatus() = service.fetchMobilizerStatus(vehicleId)

    fun lock() = service.requestImmobilization(vehicleId)

    fun unlock() = service.requestMobilization(vehicleId)
}
