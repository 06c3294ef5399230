/*
 * Hands the repository's distance-travelled data for one vehicle to the UI as a UnitModel. The
 * repository is injected in init.
 */
package app.fleet.report.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.user.data.model.UnitModel
import app.di2.ServiceLocator
import app.renewal.dialog.RenewalRepository
import javax.inject.Inject

class VehicleUnitViewModel : ViewModel() {

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    @Inject
    lateinit var vehicleRenewalRepository: RenewalRepository

    /**
     * Each call asks the repository again, and nothing is cached here.
     */
    fun getUnit(vehicleId: Long): LiveData<UnitModel> {
        return vehicleRenewalRepository.fetchDistanceTravelled(vehicleId)
    }
}
