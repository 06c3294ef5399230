/*
 * Accepts a document only when its entityType equals "company" exactly, case included.
 */
package f.k.s.filter

import com.ixlevio.documents.models.Document
import ui.base.ItemFilter

class CompanyDocumentFilter : ItemFilter<Document> {
    override fun matches(document: Document): Boolean {
        return document.entityType == "company"
    }
}
