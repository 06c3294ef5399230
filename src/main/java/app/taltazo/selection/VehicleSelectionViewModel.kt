/*
 * Builds the selectable vehicle list off the main thread and exposes the repository's vehicle
 * request as LiveData; the repository is injected during construction, so it is ready before any
 * method runs.
 */
package app.taltazo.selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.Resource
import app.di2.ServiceLocator
import app.repo.inject.DashboardRepository
import com.ixlevio.wallet.vehicleSelection.model.TaltazoVehicles
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleSelectionViewModel : ViewModel() {
    val vehicleListLiveData = MutableLiveData<List<VehicleSearchableSelectionModel>>()

    @Inject
    lateinit var dashboardHttpService: DashboardRepository


    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    fun computeVehicleSearchableList(
        vehicleList: MutableList<String>,
        selectedList: List<String>?,
        selectAll: Boolean
    ) {
        // The work runs on Dispatchers.Default, so the result is published with postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.Default) {
            val updatedList = mutableListOf<VehicleSearchableSelectionModel>()
            vehicleList.forEach {
                var isSelected = false
                // selectAll overrides selectedList. For vehicles [A, B, C] with selectedList [B]
                // and selectAll false, the flags come out false, true, false, and a null
                // selectedList selects nothing.
                if (!selectAll) {
                    if (selectedList?.contains(it) == true) {
                        isSelected = true
                    }
                } else isSelected = true
                updatedList.add(VehicleSearchableSelectionModel(it, isSelected))
            }
            vehicleListLiveData.postValue(updatedList)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getTaltazoVehicles(): LiveData<Resource<TaltazoVehicles>> =
        dashboardHttpService.loadTaltazoVehicles() as LiveData<Resource<TaltazoVehicles>>
}
