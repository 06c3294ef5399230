/*
 * Gives the document list screen its filter tabs and a way to reload documents, building the tabs
 * on Dispatchers.Default inside viewModelScope.
 */
package app.documents.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.document.ui.DocumentDataManager
import f.k.s.filter.DocumentFilterUiProvider
import com.ixlevio.common.model.ActionableTab
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class DocumentListViewModel : ViewModel() {

    /**
     * Returns at once with a Deferred that is cancelled along with the ViewModel; callers await it
     * to get the tabs.
     */
    suspend fun getDeferredFiltersList(): Deferred<ArrayList<ActionableTab>> {
        return viewModelScope.async(Dispatchers.Default) {
            DocumentFilterUiProvider.getFilterUiItems()
        }
    }

    fun clear() {
        DocumentDataManager.getOrCreate().fetchDocumentsData()
    }
}
