/*
 * Creates view models by reflection, handing the constructor the vehicle found for the stored id
 * at the moment of creation.
 */
package app.core.common.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.Vehicle

/** Builds a view model whose only constructor argument is the vehicle with this id. */
class VehicleViewModelFactory(private val vehicleId: Long) : ViewModelProvider.Factory {
    /**
     * getConstructor throws NoSuchMethodException unless modelClass has a public constructor
     * taking one Vehicle.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(Vehicle::class.java)
            .newInstance(VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehicleId))
}
