/*
 * Sorts documents by expiry date, latest first, using a DocumentComparator bound to itself.
 */
package documents.sorting

import com.ixlevio.documents.models.Document
import ui.base.SortedListHelper

class ExpiryDateSorter : SortedListHelper<Document>() {
    override fun getComparator(): Comparator<Document> {
        return DocumentComparator(this)
    }
}
