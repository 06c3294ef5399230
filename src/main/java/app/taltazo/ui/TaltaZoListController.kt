package app.taltazo.ui

import android.util.Pair
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.card.WalletListener
import app.common.BooleanCallback
import app.common.ErrorReporter
import app.data.managers.PrepaidCardDataManager
import app.data.managers.WalletDataManager
import app.vehicle.filter.AcceptAllFilter
import app.ui.view.setVisibilityState
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.taltazo.model.TaltaZo
import ui.base.SortedListHelper

/**
 * Adapters are keyed by type in adapterMap, and only the key selected through selectAdapter is
 * shown in the RecyclerView.
 */
class TaltaZoListController(
    private val recyclerView: RecyclerView,
    var searchView: SearchView?,
    private val loaderView: View,
    private val cardWalletSelection: WalletListener
) {
    private var searchAttached = false
    var fastAdapter: TaltaZoBannerAdapter? = null
    var currentAdapter: TaltaZoBaseAdapter<*>? = null
        private set

    private val adapterMap = hashMapOf<Int, TaltaZoBaseAdapter<*>>()

    private val onLoadingChangeListener = object : BooleanCallback {
        override fun onResult(isChanged: Boolean) {
            setLoading(isChanged)
        }
    }

    private val prepaidCardAdapter = PrepaidCardAdapter(
        PrepaidCardDataManager.getInstance().dataList,
        onLoadingChangeListener
    )

    init {
        // This is always false during init, so a non-null searchView passed to the constructor is
        // attached straight away.
        if (!searchAttached) {
            searchView?.let { attachSearchView(it) }
        }

        setupRecyclerView()
    }



    /**
     * Adds all available adapters to the adapter map.
     */
    fun setupRecyclerView() {
        (TaltaZoDataManager.getInstance().dataList as? List<TaltaZo>)?.let {
            // The banner adapter exists only if the data manager's list is a List; otherwise
            // fastAdapter stays null, and key 7 and every filter call become no-ops.
            fastAdapter = TaltaZoBannerAdapter(
                items = it,
                loadingListener = onLoadingChangeListener
            )
        }
        // Prepaid cards are always registered under key 9, whether or not the TaltaZo list loaded.
        adapterMap[9] = prepaidCardAdapter
        fastAdapter?.run { adapterMap[7] = this }

        recyclerView.apply {
            // With the item animator disabled, list changes show at once, with no animation.
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    /** Returns true if the provided adapter type is currently selected and active in the RecyclerView. */
    fun isAdapterSelected(adapterType: Int): Boolean {
        val selectedAdapter = adapterMap[adapterType]
        // Both checks must agree, because recyclerView.adapter can be set elsewhere without
        // updating currentAdapter.
        return currentAdapter == selectedAdapter && recyclerView.adapter == selectedAdapter
    }

    /** Sets the search query text for all registered adapters. */
    fun applySearchText(query: String?) {
        adapterMap.values.forEach {
            // Loading is shown before the query is set; each adapter reports the end of loading
            // through its loadingListener.
            it.setLoading(true)
            // A null query becomes "", which gives every adapter an empty search string.
            it.setSearchText(query.orEmpty())
        }
    }

    /** Turns search mode on or off for every registered adapter. */
    fun setSearchActive(isActive: Boolean) {
        adapterMap.values.forEach { it.isSearchActive = isActive }
    }

    /** Lets the list take touches or not. */
    fun setListEnabled(isEnabled: Boolean) {
        recyclerView.isEnabled = isEnabled
    }

    /** Attaches the search view and binds its query listener. */
    fun attachSearchView(searchView: SearchView) {
        this.searchView = searchView
        styleSearchText()
        bindSearchListener()
        searchAttached = true
    }

    /** Binds the query text listener to the search view. */
    fun bindSearchListener() {
        searchView?.setOnQueryTextListener(createSearchListener())
    }

    /** Creates the search view query text change listener. */
    fun createSearchListener(): SearchView.OnQueryTextListener {
        return object : SearchView.OnQueryTextListener {
            /**
             * Returning true on submit and on each change marks the event as handled, so the
             * search view does no default action.
             */
            override fun onQueryTextSubmit(query: String): Boolean {
                applySearchText(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                applySearchText(newText)
                return true
            }
        }
    }

    //region 🌐 Loading State & Sorting 🌐
    /**
     * Updates loading indicator UI.
     */
    fun setLoading(isLoading: Boolean) {
        loaderView.setVisibilityState(isLoading, true)
    }

    /** Creates the default sorter. */
    fun createDefaultSorter(): Pair<SortedListHelper<TaltaZo>, Boolean> {
        // The default sorter sorts in descending order, unlike the banner adapter's own sorter,
        // which is ascending.
        return Pair(
            StatusThenUpdatedSorter(),
            true
        )
    }

    fun createLastTxnTsSorter(isDescending: Boolean): Pair<SortedListHelper<TaltaZo>, Boolean> {
        return Pair(
            LastTxnTsSorter(),
            isDescending
        )
    }
    fun createTaltaZoSorter(isDescending: Boolean): Pair<SortedListHelper<TaltaZo>, Boolean> {
        return Pair(
            TaltaZoComparatorProvider(),
            isDescending
        )
    }
    fun createAllSorter(isDescending: Boolean): Pair<SortedListHelper<TaltaZo>, Boolean> {
        return Pair(
            LastUpdatedSorter(),
            isDescending
        )
    }
    //endregion

    //region 🧹 Utilities
    /**
     * A no-op function.
     */
    fun noOp() {}
    //endregion
    //region 🎨 Styling
    /**
     * Styles the search view input field with custom hint and text size.
     */
    private fun styleSearchText() {
        searchView?.queryHint = searchView?.context?.getString(R.string.search_card_title)

        // This reaches the query text field by child index, so a layout change in SearchView turns
        // every cast into null and leaves the text size unchanged.
        val searchTextView = (searchView?.getChildAt(0) as? LinearLayout)
            ?.getChildAt(2) as? LinearLayout

        (searchTextView?.getChildAt(1) as? LinearLayout)?.apply {
            val autoCompleteTextView = getChildAt(0) as? AutoCompleteTextView
            autoCompleteTextView?.textSize = 14f
        }
    }
    //endregion
    /**
     * Sets the loading state for all registered adapters.
     */
    fun setAllAdaptersLoading(isLoading: Boolean) {
        adapterMap.values.forEach { it.setLoading(isLoading) }
    }

    //region 🔎 Filtering 🔎
    fun applyAllFilter(pairSorter: Pair<SortedListHelper<TaltaZo>, Boolean>) {
        fastAdapter?.updateFilterAndSorter(itemFilter = AcceptAllFilter(), pair = pairSorter)
    }

    fun applyStatusElevenFilter(pairSorter: Pair<SortedListHelper<TaltaZo>, Boolean>) {
        fastAdapter?.updateFilterAndSorter(
            itemFilter = TaltaZoStatusElevenFilter(),
            pair = pairSorter
        )
    }

    fun applyActiveFilter(pairSorter: Pair<SortedListHelper<TaltaZo>, Boolean>) {
        fastAdapter?.updateFilterAndSorter(itemFilter = ActiveTagFilter(), pair = pairSorter)
    }

    fun applyActiveOrClosedFilter(pairSorter: Pair<SortedListHelper<TaltaZo>, Boolean>) {
        fastAdapter?.updateFilterAndSorter(itemFilter = ActiveOrClosedTagFilter(), pair = pairSorter)
    }

    fun applyStatusFilter2(pairSorter: Pair<SortedListHelper<TaltaZo>, Boolean>) {
        fastAdapter?.updateFilterAndSorter(itemFilter = TaltaZoStatusFilter2(), pair = pairSorter)
    }

    fun applyStatusFilter(pairSorter: Pair<SortedListHelper<TaltaZo>, Boolean>) {
        fastAdapter?.updateFilterAndSorter(itemFilter = TaltaZoStatusFilter(), pair = pairSorter)
    }

    fun applyTaltaZoActiveFilter(pairSorter: Pair<SortedListHelper<TaltaZo>, Boolean>) {
        fastAdapter?.updateFilterAndSorter(itemFilter = TaltaZoActiveFilter(), pair = pairSorter)
    }
    //endregion

    //region 🔄 Data Refresh & Selection 🔄
    /**
     * Refreshes data for all registered adapters.
     */
    fun refreshAdapters() {
        adapterMap.values.forEach { it.refreshData() }
    }

    /**
     * Selects the adapter for the given type and assigns it to the RecyclerView.
     */
    fun selectAdapter(adapterType: Int) {
        // An unknown key sets both currentAdapter and the RecyclerView adapter to null.
        val selectedAdapter = adapterMap[adapterType]
        currentAdapter = selectedAdapter
        recyclerView.adapter = selectedAdapter
        updateSelectedWallet()
    }

    /**
     * Triggers the wallet selection callback based on current adapter type.
     */
    fun updateSelectedWallet() {
        currentAdapter?.let { adapter ->
            val wallet =
                WalletDataManager.getInstance().getWalletByKey(adapter.getAdapterType().toString())

            if (wallet != null) {
                // Wallet types other than 1 and 2 trigger no callback.
                when (wallet.type) {
                    "1" -> cardWalletSelection.onWalletAdded(wallet)
                    "2" -> cardWalletSelection.onWalletUpdated(wallet)
                }
            } else {
                ErrorReporter.crashLogger.recordException(RuntimeException("wallet not found :"))
            }
        }
    }
    //endregion
}
