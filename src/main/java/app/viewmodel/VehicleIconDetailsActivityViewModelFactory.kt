package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel

/** Builds the vehicle details view model for the vehicle with this id from the vehicle list. */
class VehicleIconDetailsActivityViewModelFactory(private val vehicleId: Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        VehicleIconDetailsActivityViewModel(
            VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehicleId)
        ) as T
}
