/*
 * Sorts documents by last-modified time, newest first, using a DocumentComparator bound to itself.
 */
package documents.sorting

import com.ixlevio.documents.models.Document
import ui.base.SortedListHelper

class LastModifiedSorter : SortedListHelper<Document>() {
    override fun getComparator(): Comparator<Document> {
        return DocumentComparator(this)
    }
}
