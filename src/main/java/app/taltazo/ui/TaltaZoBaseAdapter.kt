package app.taltazo.ui

import ui.base.ListAdapterBase
import ui.base.Searchable

/**
 * A null list becomes an empty list, so the base adapter never receives null.
 */
abstract class TaltaZoBaseAdapter<T : Searchable>(itemList: List<T>?) :
    ListAdapterBase<T>(list = itemList.orEmpty()) {
    /**
     * Returns the adapter type identifier.
     */
    abstract fun getAdapterType(): Int

    /**
     * Triggers a full refresh of data from source.
     */
    abstract fun refreshData()
}
