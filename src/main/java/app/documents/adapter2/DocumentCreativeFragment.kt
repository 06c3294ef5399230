/*
 * Shows the fragment_document_creative layout through the search-menu base class's setupUI and
 * names the screen for that base. onCreateView calls super.onCreate with the saved state before
 * inflating.
 */
package app.documents.adapter2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.search.menu.SearchMenuHandler
import com.ixlevio.R

class DocumentCreativeFragment : SearchMenuHandler() {

    override fun getScreenName(): String? = "Document Creative Fragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        return setupUI(
            inflater, container,
            R.layout.fragment_document_creative
        )
    }

    companion object {

    }
}
