/*
 * Runs a document search by passing the entity name and request to the repository a subclass
 * supplies. It returns that repository's LiveData unchanged.
 */
package app.document.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import com.ixlevio.documents.models.AddEntityRequestModel
import com.ixlevio.documents.models.DocumentSearch

abstract class DocumentSearchViewModel<T : AddEntityRequestModel>() : ViewModel() {

    fun searchDocuments(entity: String, addEntityRequest: T): LiveData<Resource<DocumentSearch>> = getRepository().addEntity(entity, addEntityRequest)

    abstract fun getRepository(): DocumentRepository
}
