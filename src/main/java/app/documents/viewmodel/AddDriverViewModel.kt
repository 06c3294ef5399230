/*
 * Validates the add-driver form fields and supplies the injected DocumentRepository to the
 * DocumentSearchViewModel base, with injection done in init.
 */
package app.documents.viewmodel

import app.di2.ServiceLocator
import app.document.ui.DocumentRepository
import app.document.ui.DocumentSearchViewModel
import app.map.marker.ToastHelper
import com.ixlevio.R
import com.ixlevio.documents.models.AddDriverRequest
import javax.inject.Inject

class AddDriverViewModel : DocumentSearchViewModel<AddDriverRequest>() {

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    @Inject
    lateinit var documentRepository: DocumentRepository

    override fun getRepository(): DocumentRepository = documentRepository

    /**
     * The first failing field decides the result, which is an inferred Boolean. Only a blank name
     * shows a toast; blank number or vehicles return false silently.
     */
    fun validateFields(name: String?, number: String?, vehicles: String?) = when {
        name.isNullOrBlank() -> {
            ToastHelper.showShortToastRes(R.string.entity_name_error)
            false
        }
        number.isNullOrBlank() -> {
            false
        }
        vehicles.isNullOrBlank() -> {
            false
        }
        else -> true
    }
}
