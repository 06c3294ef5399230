/*
 * Accepts a document only when its entityType equals "driver" exactly, case included.
 */
package f.k.s.filter

import com.ixlevio.documents.models.Document
import ui.base.ItemFilter

class DriverDocumentFilter : ItemFilter<Document> {
    override fun matches(document: Document): Boolean {
        return document.entityType == "driver"
    }
}
