/*
 * Its comparator is TaltaZoComparator bound to this sorter, which orders items ascending by
 * lastTxnTs.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo

import ui.base.SortedListHelper

class LastTxnTsSorter : SortedListHelper<TaltaZo>() {
    override fun getComparator(): Comparator<TaltaZo> {
        return TaltaZoComparator(this)
    }
}
