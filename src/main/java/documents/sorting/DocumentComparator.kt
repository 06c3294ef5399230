/*
 * Orders documents for three sorters. Each compare call checks which sorter type the provider is:
 * the last-modified and expiry sorters give a descending numeric order, and the name sorter gives
 * an ascending order that ignores case.
 */
package documents.sorting

import com.ixlevio.documents.models.Document
import ui.base.SortedListHelper

// Picks the sort order from the type of the sorter that created it; missing values compare as equal.
class DocumentComparator(private val provider: SortedListHelper<*>) : Comparator<Document> {
    /**
     * The provider type is checked again on every comparison, and any exception inside gives 0.
     */
    override fun compare(document1: Document, document2: Document): Int {
        try {
            when (provider) {
                is LastModifiedSorter -> {
                    val lastModified1 = document1.lastModified
                    val lastModified2 = document2.lastModified
                    // Most recently modified first
                    return if (lastModified1 == null || lastModified2 == null)
                        0
                    else
                        return lastModified2.toLong().compareTo(lastModified1.toLong())
                }

                is ExpiryDateSorter -> {
                    val expiryDate1 = document1.expiryDate
                    val expiryDate2 = document2.expiryDate
                    // Latest expiry first
                    return if (expiryDate1 == null || expiryDate2 == null)
                        0
                    else
                        return expiryDate2.toLong().compareTo(expiryDate1.toLong())
                }

                is NameSorter -> {
                    // Lowercasing both names makes "apple" sort before "Banana".
                    val docName1: String? = document1.name?.lowercase()
                    val docName2: String? = document2.name?.lowercase()
                    return if (docName1 == null || docName2 == null)
                        0
                    else
                        docName1.compareTo(docName2)
                }
            }
        } catch (e: Exception) {
            // A failure such as a toLong conversion error is treated as a tie.
            return 0
        }
        // Reached only when the provider is none of the three sorters, so every pair ties and the
        // order stays as it was.
        return 0
    }
}
