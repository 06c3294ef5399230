/*
 * Validates the vehicle number for an add-vehicle request and supplies the injected
 * DocumentRepository to the DocumentSearchViewModel base.
 */
package app.documents.viewmodel

import app.di2.ServiceLocator
import app.document.ui.DocumentRepository
import app.document.ui.DocumentSearchViewModel
import app.map.marker.ToastHelper
import com.ixlevio.R
import com.ixlevio.documents.models.AddVehicleRequest
import javax.inject.Inject

class AddVehicleViewModel : DocumentSearchViewModel<AddVehicleRequest>() {

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    @Inject
    lateinit var documentRepository: DocumentRepository

    override fun getRepository(): DocumentRepository = documentRepository

    /**
     * Only the vehicle number is checked. A null or blank value shows a toast and returns false.
     */
    fun validateFields(number: String?): Boolean {
        return when {
            number.isNullOrBlank() -> {
                ToastHelper.showShortToastRes(R.string.vehicle_number_cannot_be_empty)
                false
            }
            else -> true
        }
    }
}
