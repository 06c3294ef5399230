/*
 * Its comparator is TaltaZoComparator bound to this sorter: ascending by status, with ties broken
 * ascending by lastUpdated.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo

import ui.base.SortedListHelper

class StatusThenUpdatedSorter : SortedListHelper<TaltaZo>() {
    override fun getComparator(): Comparator<TaltaZo> {
        return TaltaZoComparator(this)
    }
}
