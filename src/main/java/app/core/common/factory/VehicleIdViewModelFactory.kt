/*
 * Creates a view model by reflection, passing it the vehicle that VehicleFragmentDataManager
 * returns for the stored id.
 */
package app.core.common.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.Vehicle

/**
 * Builds a view model that takes one vehicle, looked up by id among the user's vehicles (null
 * when the id is unknown).
 */
class VehicleIdViewModelFactory(private val vehicleId: Long) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val vehicle = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehicleId)
        // modelClass needs a public constructor taking exactly one Vehicle; otherwise
        // getConstructor throws NoSuchMethodException.
        return modelClass.getConstructor(Vehicle::class.java).newInstance(vehicle)
    }
}
