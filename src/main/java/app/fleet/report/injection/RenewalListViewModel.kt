/*
 * Builds the rows for the renewal list from the repository's pending-renewal data: expired
 * vehicles first, then those expiring next week. The rows are exposed through a single
 * MediatorLiveData created on the first call. Each emission from the repository source rebuilds
 * the whole list.
 */
package app.fleet.report.injection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import com.ixlevio.vehicle1.model.RenewalDataModel
import app.di2.ServiceLocator
import app.vehicle.manager.VehicleFragmentDataManager
import app.renewal.dialog.RenewalRepository
import javax.inject.Inject

class RenewalListViewModel : ViewModel() {

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * Stays null until the first getRenewalList call.
     */
    private var renewalList: MediatorLiveData<ArrayList<RenewalDataModel>>? = null

    @Inject
    lateinit var vehicleRenewalRepository: RenewalRepository

    /**
     * The first call creates the mediator and adds the repository source. Later calls fetch again
     * and return the same mediator.
     */
    fun getRenewalList(): LiveData<ArrayList<RenewalDataModel>> {
        if (renewalList == null) {
            renewalList = MediatorLiveData()
            this.renewalList?.addSource(
                vehicleRenewalRepository.fetchPendingRenewals()
            ) { expiredExpiringVehicleListModel ->
                this@RenewalListViewModel.onExpiredVehiclesLoaded(expiredExpiringVehicleListModel)
            }
        } else {
            // result ignored; the existing source is already observed
            vehicleRenewalRepository.fetchPendingRenewals()
        }
        // Non-null here because both branches leave it assigned.
        return renewalList!!
    }

    /**
     * Ids that the data manager cannot resolve are dropped. For expired [5] and expiring [7, 9]
     * with 9 unknown, the rows are (5, true) and (7, false).
     */
    private fun onExpiredVehiclesLoaded(expiredExpiringVehicleListModel: ExpiredExpiringVehicleListModel) {
        var renewalDataModels = ArrayList<RenewalDataModel>()
        expiredExpiringVehicleListModel.expired_vehicles_ids?.forEach{
            val vehicle = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(it.toLong())
            if (vehicle != null) {
                val vehicleNumber = vehicle.vehicleNumber
                val data = RenewalDataModel(it.toLong(), vehicleNumber, true)
                renewalDataModels.add(data)
            }
        }

        expiredExpiringVehicleListModel.expiring_next_week_ids?.forEach{
            val vehicle = VehicleFragmentDataManager.getCurrentInstance().getVehicleById(it.toLong())
            if (vehicle != null) {
                val vehicleNumber = vehicle.vehicleNumber
                val data = RenewalDataModel(it.toLong(), vehicleNumber, false)
                renewalDataModels.add(data)
            }
        }
        // Replaces the previous list entirely.
        renewalList?.value = renewalDataModels
    }
}
