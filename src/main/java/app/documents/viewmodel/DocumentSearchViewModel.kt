/*
 * Searches documents by entity through an injected DocumentRepository and returns the repository's
 * LiveData as is.
 */
package app.documents.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import app.document.ui.DocumentRepository
import com.ixlevio.documents.models.DocumentSearch
import javax.inject.Inject

class DocumentSearchViewModel : ViewModel() {
    /**
     * Injecting here works even though the field is declared below, because a lateinit property
     * has no initializer that could reset it afterwards.
     */
    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    @Inject
    lateinit var documentRepository: DocumentRepository

    fun searchDocuments(entity: String): LiveData<Resource<List<DocumentSearch>>> {
        return documentRepository.getDocumentSearchList(entity)
    }

}
