package app.taltazo.ui

import android.util.Pair
import app.core.cache.CacheItem
import app.core.home.config.events.DetailEvent
import org.greenrobot.eventbus.EventBus
import ui.base.ItemFilter
import ui.base.ListAdapterBase
import ui.base.SortedListHelper
import ui.base.Searchable

/**
 * A null list becomes an empty list, so the base adapter never receives null.
 */
abstract class TaltaZoBaseAdapter<T : Searchable>(itemList: List<T>?) :
    ListAdapterBase<T>(itemList.orEmpty()) {
    /** Whether the list follows the search text; TaltaZoListController.setSearchActive sets it. */
    public override var isSearchActive: Boolean = false

    /**
     * Returns the adapter type identifier.
     */
    abstract fun getAdapterType(): Int

    /**
     * Triggers a full refresh of data from source.
     */
    abstract fun refreshData()

    /** A tapped row opens its item's page, as LandingActivity opens "open_card_detail_fragment" by the item's id. */
    val viewHolderCallback: (CacheItem) -> Unit = {
        EventBus.getDefault().post(DetailEvent("open_card_detail_fragment", it.uniqueId))
    }

    /** Replaces the filter and the sorter in one pass. */
    fun updateFilterAndSorter(itemFilter: ItemFilter<T>, pair: Pair<SortedListHelper<T>, Boolean>) {
        applyFilterAndSort(itemFilter, pair)
    }
}
