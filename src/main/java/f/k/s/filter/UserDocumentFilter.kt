/*
 * Accepts a document only when entityType equals "user" exactly, case included.
 */
package f.k.s.filter

import com.ixlevio.documents.models.Document
import ui.base.ItemFilter

class UserDocumentFilter : ItemFilter<Document> {
    override fun matches(document: Document): Boolean {
        return document.entityType == "user"
    }
}
