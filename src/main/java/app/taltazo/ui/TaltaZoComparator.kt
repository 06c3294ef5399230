/*
 * Picks the sort key from the runtime type of its sorter: ascending lastTxnTs, descending status
 * for StatusSorter, ascending lastUpdated, or status then lastUpdated. A null key on either side,
 * a null or other sorter, or a thrown exception all yield 0. For example, StatusSorter with
 * statuses 1 and 3 computes 3.compareTo(1), which is positive, so the status 3 item comes first.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo

import ui.base.SortedListHelper

class TaltaZoComparator(private val sorterType: SortedListHelper<*>?) : Comparator<TaltaZo> {

    override fun compare(taltaZo: TaltaZo, taltaZo2: TaltaZo): Int {
        return try {
            when (sorterType) {
                is LastTxnTsSorter -> taltaZo.lastTxnTs?.let { first ->
                    taltaZo2.lastTxnTs?.let { first.compareTo(it) }
                } ?: 0
                // Higher status first
                is StatusSorter -> taltaZo.status?.let { first ->
                    taltaZo2.status?.let { it.compareTo(first) }
                } ?: 0
                is LastUpdatedSorter -> taltaZo.lastUpdated?.let { first ->
                    taltaZo2.lastUpdated?.let { first.compareTo(it) }
                } ?: 0
                is StatusThenUpdatedSorter -> taltaZo.status?.let { first ->
                    taltaZo2.status?.let { second ->
                        when (val c = first.compareTo(second)) {
                            // Equal statuses fall back to lastUpdated. Statuses 1 and 2 give a
                            // negative c, so the status 1 item comes first, the reverse of
                            // StatusSorter.
                            0 -> taltaZo.lastUpdated?.let { updated ->
                                taltaZo2.lastUpdated?.let { updated.compareTo(it) }
                            } ?: 0
                            else -> c
                        }
                    }
                } ?: 0
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }
}
