/*
 * Accepts a document only when its entityType equals "others" exactly, case included.
 */
package f.k.s.filter

import com.ixlevio.documents.models.Document
import ui.base.ItemFilter

class OthersDocumentFilter : ItemFilter<Document> {
    override fun matches(document: Document): Boolean {
        return document.entityType == "others"
    }
}
