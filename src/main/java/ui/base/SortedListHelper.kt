package ui.base

import app.map.marker.Logger
import java.util.Collections

abstract class SortedListHelper<T> {

    abstract fun getComparator(): Comparator<in T>?

    /**
     * Sorts the item in provided list using abstract comparator method
     *
     * @param reverse when false, the sorted list is reversed
     */
    fun sortList(list: MutableList<T>?, reverse: Boolean) {
        list?.let {
            try {
                // Sorting happens in place; a comparator that breaks its contract can throw
                // IllegalArgumentException, which is logged and leaves the list partly sorted.
                Collections.sort(list, getComparator())
                // Passing false gives descending order compared with the comparator; a null list
                // is ignored.
                if (!reverse) {
                    list.reverse()
                }
            } catch (e: IndexOutOfBoundsException) {
                Logger.logInfo("Sort Error: ${e.message}")
            } catch (e: IllegalArgumentException) {
                Logger.logInfo("Sort Error: ${e.message}")
            }

        }
    }

}
