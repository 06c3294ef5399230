/*
 * RecyclerView adapter base that filters, sorts and searches its items off the main thread and
 * hands the result to an AsyncListDiffer. New data from swapData, filters from applyFilter and
 * sorters from applySorter are queued on the shared update thread. Each task rebuilds filteredList
 * from itemList through the base filters and then the active filters, copies it into
 * displayedList, sorts it and schedules a delayed submit. The submit copies filteredList and
 * passes it through applyFinalFilter unless a search is active. It then posts the list to the
 * differ on Main.
 */
package ui.base

import android.os.Handler
import android.os.HandlerThread
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.loadmore.BaseViewHolder
import app.ui.loadmore.EmptyViewHolder
import app.vehicle.filter.AcceptAllFilter
import com.ixlevio.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps itemList (all data), filteredList (filtered, sorted, searched) and displayedList (snapshot
 * of filteredList used as search source while loading). All list work runs on the shared
 * updateThread, and results reach the adapter through AsyncListDiffer on Main.
 */
abstract class ListAdapterBase<T : Searchable>(itemList: List<T>) :
    RecyclerView.Adapter<BaseViewHolder<T>>() {

    protected class UpdateThread : HandlerThread("Update Thread")

    /**
     * Cached sorter and its flag; filled lazily by getBaseSorterPair or replaced by applySorter
     * and applyFilterAndSort.
     */
    private var baseSorterPair: Pair<SortedListHelper<T>, Boolean>? = null

    private var handler: Handler
    /**
     * An item is kept if it matches any filter in this list. It stays null until the first
     * postFilters task runs, and filterByFilters requires it to be set.
     */
    protected var baseFilters: MutableList<ItemFilter<T>>? = null
    protected val itemList = itemList.toMutableList()
    protected val filteredList = itemList.toMutableList()
    private val displayedList: MutableList<T>
    /**
     * Second pass applied to filteredList; an empty list means no narrowing.
     */
    protected var activeFilters: List<ItemFilter<T>> = ArrayList()
    protected open var isSearchActive: Boolean = false
    /**
     * A view type equal to this value inflates the empty item view instead of calling
     * createViewHolder.
     */
    open val nullItemViewType: Int = -1
    private var searchQuery = ""
    // The setter's JVM name leaves setLoading free for the open function below.
    @set:JvmName("changeLoading")
    protected var isLoading = false

    abstract fun createDiffer(): DiffUtil.ItemCallback<T>
    abstract fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder<T>
    abstract fun createSorterPair(): Pair<SortedListHelper<T>, Boolean>?
    abstract fun getResourceId(viewType: Int): Int
    abstract fun onFilterChanged(isSearching: Boolean)

    open fun onEmptyStateChanged(isEmpty: Boolean) {}

    /**
     * Written by swapData on the caller's thread and read by submitTask on the update thread,
     * hence volatile.
     */
    @Volatile
    private var currentItems: List<T> = emptyList()

    /**
     * Built on first use with the subclass's item callback; its currentList is what the
     * RecyclerView shows.
     */
    protected open val differ: AsyncListDiffer<T> by lazy { AsyncListDiffer<T>(this@ListAdapterBase, createDiffer()) }

    /** Marks whether a load is in progress; while loading, searches read the displayed snapshot. */
    open fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    /** Turns searching on or off; with it off, search queries leave the list as filtered. */
    fun setInteractive(interactive: Boolean) {
        isSearchActive = interactive
    }

    /** Turns searching on and filters the list by the text. */
    fun setSearchText(text: String) {
        isSearchActive = true
        setSearchQuery(text)
    }

    /**
     * The query is stored on the caller's thread, but filtering runs as a task on the update
     * thread.
     */
    protected open fun setSearchQuery(searchQuery: String) {
        this.searchQuery = searchQuery
        handler.post {
            filterItems()
        }
    }

    /**
     * A null from createSorterPair is not cached, so createSorterPair is asked again on the next
     * call.
     */
    fun getBaseSorterPair() = baseSorterPair ?: createSorterPair().also {
        baseSorterPair = it
    }

    protected fun setBaseSorterPair(sorterPair: Pair<SortedListHelper<T>, Boolean>?) {
        this.baseSorterPair = sorterPair
    }

    protected open fun applyFinalFilter(finalList: ArrayList<T>): ArrayList<T> = finalList

    /**
     * Cancels any pending submit, then runs ahead of other queued tasks: it stores the sorter,
     * re-sorts filteredList and schedules a fresh submit.
     */
    fun applySorter(baseSorter: Pair<SortedListHelper<T>, Boolean>) {
        handler.removeCallbacks(applyFilterTask)
        handler.postAtFrontOfQueue {
            setBaseSorterPair(baseSorter)
            refreshDisplayedList()
        }
    }

    /**
     * Tells the UI on Main that filtering has started. The posted task then replaces all base
     * filters with a list holding only this filter and reruns the full filter, sort and submit
     * chain.
     */
    fun applyFilter(baseFilter: ItemFilter<T>) {
        handler.removeCallbacks(applyFilterTask)
        CoroutineScope(Dispatchers.Main).launch {
            onFilterChanged(true)
        }
        if (null == baseFilters) {
            baseFilters = mutableListOf()
        }
        mutableListOf<ItemFilter<T>>().let {
            it.clear()
            it.add(baseFilter)
            postFilters(it)
        }
    }

    fun applyFilterAndSort(
        baseFilter: ItemFilter<T>,
        baseSorter: Pair<SortedListHelper<T>, Boolean>
    ) {
        // Set on the caller's thread before the filter task is queued, so that task's sort uses
        // this sorter.
        setBaseSorterPair(baseSorter)
        applyFilter(baseFilter)
    }

    private fun applyFilterAndSortInner() {
        // Filtering must come before sorting, because refreshAll rebuilds filteredList and
        // refreshDisplayedList sorts it in place.
        refreshAll()
        refreshDisplayedList()
    }

    /**
     * Submits a copy of filteredList, so later changes on the update thread do not alter the list
     * the differ holds. While searching, applyFinalFilter is skipped.
     */
    private val applyFilterTask = Runnable {
        val finalList = if (isSearchActive) {
            ArrayList(filteredList)
        } else {
            applyFinalFilter(ArrayList(filteredList))
        }
        submitList(finalList)
    }

    /**
     * Waits longer for larger lists, taking the first range that matches: 40 items give 0 ms, 120
     * give 200 ms, 600 give 500 ms and 1000 give 800 ms.
     */
    fun getUpdateDelay(): Long {
        val size = filteredList.size
        return when {
            size <= 50 -> 0L
            size in 51..150 -> 200L
            size in 150..250 -> 300L
            size in 251..800 -> 500L
            else -> 800L
        }
    }

    /**
     * onFilterChanged(false) runs only after the differ has committed the list, which pairs it
     * with the onFilterChanged(true) sent by applyFilter.
     */
    open fun submitList(list: List<T>) {
        CoroutineScope(Dispatchers.Main).launch {
            differ.submitList(list) {
                onFilterChanged(false)
            }
        }
    }

    /**
     * Each call restarts the wait, so a burst of changes within the delay leads to a single
     * submit.
     */
    fun scheduleUpdate() {
        handler.removeCallbacks(applyFilterTask)
        handler.postDelayed(applyFilterTask, getUpdateDelay())
    }

    private fun postFilters(filters: MutableList<ItemFilter<T>>) {
        // Posted at the front so that the filters apply before already queued work; the
        // constructor relies on this to set baseFilters before any later task.
        handler.postAtFrontOfQueue {
            baseFilters = filters
            applyFilterAndSortInner()
        }
    }

    open fun defaultFilters(): MutableList<ItemFilter<T>> {
        return createDefaultFilters()
    }

    private fun createDefaultFilters(): MutableList<ItemFilter<T>> {
        val defaultFilters = mutableListOf<ItemFilter<T>>()
        defaultFilters.add(AcceptAllFilter())
        return defaultFilters
    }

    val currentList: MutableList<T>
        get() = differ.currentList

    /**
     * Uses the layout from getResourceId for every view type except nullItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        return if (viewType == nullItemViewType) {
            EmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_null_view,
                    parent,
                    false
                )
            )
        } else {
            createViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    getResourceId(viewType),
                    parent,
                    false
                ), viewType
            )
        }
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        differ.currentList[position]?.let {
            holder.bind(it)
        }
    }

    /**
     * Empties listToReplace, fills it from sourceList and, when reflectChanges is true, schedules
     * a submit. listToReplace and sourceList must be different lists, or the clear would empty
     * both.
     */
    private fun replaceItems(
        reflectChanges: Boolean,
        listToReplace: MutableList<T>?,
        sourceList: List<T>
    ) {
        listToReplace?.clear()
        listToReplace?.addAll(sourceList)
        if (reflectChanges) {
            scheduleUpdate()
        }
    }

    fun swapData(data: List<T>) {
        // Dropping pending submit and filter tasks means that of several quick swaps, only the
        // latest data set is published.
        handler.removeCallbacks(submitTask)
        handler.removeCallbacks(applyFilterTask)
        currentItems = data
        handler.post(submitTask)
    }

    private val submitTask = Runnable {
        // itemList is replaced without scheduling a submit; the refresh steps after it schedule
        // one. The search is rerun so an active query still applies to the new data.
        publishItems(currentItems)
        refreshAll()
        refreshDisplayedList()
        if (isSearchActive) {
            filterItems()
        }
    }

    companion object {
        // One update thread, started with the first adapter, serves every adapter, so creating
        // one (as each rotation does) leaves no thread behind.
        private val updateThread: UpdateThread = UpdateThread().apply {
            start()
            priority = Thread.MAX_PRIORITY
        }
    }

    /**
     * The thread is started before its looper is read. Overrides of defaultFilters run here,
     * during construction.
     */
    init {
        // Every adapter's handler shares this one looper, so tasks from all adapters run one at a
        // time in the order they are posted.
        handler = Handler(updateThread.looper)
        displayedList = itemList.toMutableList()
        postFilters(defaultFilters())
    }

    fun refreshDisplayedList() {
        // Without a sorter nothing is sorted or scheduled here.
        getBaseSorterPair()?.let {
            it.first?.sortList(filteredList, it.second)
            scheduleUpdate()
        }
    }

    protected fun refreshAll() {
        // Each step reads the result of the one before it: base filters fill filteredList from
        // itemList, active filters narrow it, and displayedList takes a snapshot of the outcome.
        filterByFilters()
        filterDisplayed(false)
        syncDisplayedList()
    }

    protected fun syncDisplayedList() {
        displayedList.clear()
        displayedList.addAll(filteredList)
    }

    // Only called when there is a new data set
    private fun publishItems(items: List<T>) {
        replaceItems(false, itemList, items)
    }

    fun filterItems() {
        // Runs only while searching. While loading, the source is the displayedList snapshot;
        // otherwise it is the full itemList, which the base filters have not narrowed.
        if (!isSearchActive) return
        val innerList = mutableListOf<T>()
        val listToIterate = if (isLoading) {
            displayedList
        } else {
            itemList
        }
        // With an empty query, filteredList keeps its order and any items of itemList it lacks are
        // appended. For example, itemList [a, b, c] and filteredList [b] give [b, a, c].
        if (searchQuery.isEmpty()) {
            innerList.addAll(listToIterate)
            if (!isLoading) {
                innerList.removeAll(filteredList)
                filteredList.addAll(innerList)
                innerList.run {
                    clear()
                    addAll(filteredList)
                }
            }
        } else {
            // With a query, only the source items whose doesSearchPresent returns true for it are
            // kept, in source order.
            for (item in listToIterate) {
                if (item?.doesSearchPresent(searchQuery) == true) {
                    innerList.add(item)
                }
            }
        }
        publishFilteredList(innerList)
        // Runs on the update thread, not on Main.
        onSearchChanged(innerList.isEmpty(), searchQuery)
    }


    /**
     * With no active filters, nothing changes unless reFilter is true, in which case the base
     * filters run again. Otherwise an item of filteredList is kept if it matches any active
     * filter.
     */
    protected fun filterDisplayed(reFilter: Boolean = false) {
        if (activeFilters.isEmpty()) {
            if (reFilter) {
                filterByFilters()
            }
            return
        }
        val newItemList = mutableListOf<T>()

        for (item in filteredList) {
            for (listItem in activeFilters) {
                if (listItem.matches(item)) {
                    newItemList.add(item)
                    break
                }
            }
        }
        publishFilteredList(newItemList)
    }

    open fun onSearchChanged(isSearchEmpty: Boolean, searchQuery: String) {}
    private fun publishFilteredList(filteredList: List<T>) {
        replaceItems(true, this.filteredList, filteredList)
    }

    private fun filterByFilters() {
        val newItemList = mutableListOf<T>()
        val inputList = itemList
        // A lone AcceptAllFilter copies every item without calling matches. Otherwise an item is
        // kept as soon as one base filter matches it. In both cases onEmptyStateChanged is called
        // on the update thread.
        if (baseFilters!!.size == 1 && baseFilters!![0] is AcceptAllFilter) {
            newItemList.addAll(inputList)
            publishFilteredList(newItemList)
            onEmptyStateChanged(newItemList.isEmpty())
        } else {
            for (item in inputList) {
                for (listItem in baseFilters!!) {
                    if (listItem.matches(item)) {
                        newItemList.add(item)
                        break
                    }
                }
            }
            publishFilteredList(newItemList)
            onEmptyStateChanged(newItemList.isEmpty())
        }
    }

}
