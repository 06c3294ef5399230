package app.taltazo.sort

import app.passbook.PassbookEvent
import app.passbook.sort.PassbookEventComparator
import ui.base.SortedListHelper

/**
 * Provides a comparator for sorting a list of [PassbookEvent] items using [PassbookEventComparator].
 */
class TaltaZoComparatorProvider : SortedListHelper<PassbookEvent>() {
    /**
     * Each call returns a new comparator instance; no instance is cached or shared.
     */
    override fun getComparator(): Comparator<PassbookEvent?> {
        return PassbookEventComparator()
    }
}
