/*
 * Sorted list helper whose ordering comes from a TaltaZoComparator built with this helper.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo

import ui.base.SortedListHelper

/**
 * Sorts FasTags by status, higher status first.
 */
class StatusSorter : SortedListHelper<TaltaZo>() {
    override fun getComparator(): Comparator<TaltaZo> {
        // Each call builds a new comparator.
        return TaltaZoComparator(this)
    }
}
