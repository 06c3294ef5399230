/*
 * Orders CardItem values ascending by lastTxnTs when built for a CardTxnSorter, and by balance for
 * any other sorter. An exception while comparing makes the pair count as equal.
 */
package app.taltazo.ui

import ui.base.SortedListHelper

class CardConfigComparator(private val mSorterType: SortedListHelper<*>) : Comparator<CardItem> {
    override fun compare(cardConfig: CardItem, t1: CardItem): Int {
        try {
            return when (mSorterType) {
                is CardTxnSorter -> {
                    cardConfig.lastTxnTs.compareTo(t1.lastTxnTs)
                }
                else -> {
                    cardConfig.balance.compareTo(t1.balance)
                }
            }
        } catch (e: Exception) {
            return 0
        }
    }
}
