/*
 * Loads the templates for one entity from a DocumentRepository that the network component injects
 * in init.
 */
package app.documents.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import app.document.ui.DocumentRepository
import com.ixlevio.documents.models.Template
import javax.inject.Inject

class TemplateViewModel : ViewModel() {
    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    @Inject
    lateinit var documentRepository: DocumentRepository
    /**
     * Passes both arguments through unchanged; neither may be null here.
     */
    fun getTemplates(entityName: String, entityId: String): LiveData<Resource<List<Template>>> {
        return documentRepository.getTemplateList(entityName, entityId)
    }
}
