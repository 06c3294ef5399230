/*
 * Sorts documents by name, ignoring case, using a DocumentComparator bound to itself.
 */
package documents.sorting

import com.ixlevio.documents.models.Document
import ui.base.SortedListHelper

class NameSorter : SortedListHelper<Document>() {
    override fun getComparator(): Comparator<Document> {
        return DocumentComparator(this)
    }
}
