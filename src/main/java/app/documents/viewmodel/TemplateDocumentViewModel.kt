/*
 * Fetches template documents for an entity and a document type from a DocumentRepository that the
 * network component injects when the ViewModel is built.
 */
package app.documents.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import app.document.ui.DocumentRepository
import com.ixlevio.documents.models.TemplateDocument
import javax.inject.Inject

class TemplateDocumentViewModel : ViewModel() {
    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    @Inject
    lateinit var documentRepository: DocumentRepository
    fun getTemplateDocuments(entityType: String?, entityId: String?, documentTypeId: String): LiveData<Resource<List<TemplateDocument>>> {
        // A null entityType or entityId is sent as an empty string, so the repository never gets
        // null; for example (null, "42", "t") becomes ("", "42", "t").
        return documentRepository.getTemplateDocumentList(entityType ?: "", entityId ?: "", documentTypeId)
    }
}
