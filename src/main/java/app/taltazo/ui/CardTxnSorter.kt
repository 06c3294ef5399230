/*
 * Its comparator is a CardConfigComparator bound to this sorter, so cards sort ascending by
 * lastTxnTs.
 */
package app.taltazo.ui

import ui.base.SortedListHelper

class CardTxnSorter : SortedListHelper<CardItem>() {

    override fun getComparator(): CardConfigComparator {
        return CardConfigComparator(this)
    }
}
