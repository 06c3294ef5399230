/*
 * Accepts a document only when its entityType equals "vehicle" exactly, case included.
 */
package f.k.s.filter

import com.ixlevio.documents.models.Document
import ui.base.ItemFilter

class VehicleDocumentFilter : ItemFilter<Document> {
    override fun matches(document: Document): Boolean {
        return document.entityType == "vehicle"
    }
}
