package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo
import java.util.Comparator
import ui.base.SortedListHelper

/**
 * Supplies the TaltaZo ordering used by the sorted list helper: by status, as StatusSorter orders.
 */
class TaltaZoComparatorProvider : SortedListHelper<TaltaZo>() {
    override fun getComparator(): Comparator<TaltaZo>? {
        return TaltaZoComparator(StatusSorter())
    }
}
