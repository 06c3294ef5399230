/*
 * Lists search results of any Searchable type and reports a tapped result back to the caller.
 * Binding reads items from currentList. The click handler is set once per holder and resolves the
 * tapped item from the holder's current adapter position at click time. Search changes from the
 * base adapter go to addNewEntityListener with the show flag and query, and filter changes go to
 * the loader callback. SearchDiffCallback compares items by identity and contents by equality.
 */
package app.documents.adapter

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.common.BooleanCallback
import ui.base.ItemFilter
import ui.base.ListAdapterBase
import ui.base.Searchable
import ui.base.SortedListHelper
import app.ui.binding.ItemDocumentSearchBinding
import app.ui.loadmore.BaseViewHolder
import app.ui.view.hide
import app.ui.view.show
import com.ixlevio.R
import com.ixlevio.documents.models.DocumentSearch

class SearchAdapter<T : Searchable>(
    searchList: List<T>,
    private val showLoaderListener: BooleanCallback,
    private val addNewEntityListener: (isShown: Boolean, query: String) -> Unit,
    private val navigationListener: (item: T) -> Unit
) : ListAdapterBase<T>(searchList) {

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val binding =
            ItemDocumentSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchViewHolder(binding.root, binding)
    }

    override fun getResourceId(viewType: Int): Int = R.layout.item_document_search

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<T> =
        SearchViewHolder(view)

    override fun createSorterPair(): Pair<SortedListHelper<T>, Boolean>? = null

    override fun onFilterChanged(showLoader: Boolean) {
        showLoaderListener.onResult(showLoader)
    }

    override fun onSearchChanged(show: Boolean, searchQuery: String) {
        addNewEntityListener.invoke(show, searchQuery)
    }

    override fun defaultFilters(): MutableList<ItemFilter<T>> {
        return super.defaultFilters()
    }

    override fun createDiffer(): DiffUtil.ItemCallback<T> = SearchDiffCallback()

    inner class SearchViewHolder(
        private val view: View,
        val binding: ItemDocumentSearchBinding? = null
    ) : BaseViewHolder<T>(view) {

        init {
            // Set once in init rather than in bind, so the item must be looked up at click time
            // instead of being captured.
            view.setOnClickListener {
                onItemClick(this@SearchAdapter, this, it)
            }
        }

        private fun onItemClick(
            adapter: SearchAdapter<T>,
            holder: SearchViewHolder,
            view: View?
        ) {
            val position = holder.bindingAdapterPosition
            // NO_POSITION occurs while the holder is detached or its item is pending removal;
            // indexing currentList with it would throw.
            if (position == RecyclerView.NO_POSITION) return
            adapter.navigationListener(currentList[position])
        }

        override fun setup() = Unit

        // Only DocumentSearch items fill the views; any other Searchable leaves the row's previous
        // content in place. valuePoint2 is shown or hidden each time so a recycled row does not
        // keep a stale second line.
        override fun bind(t: T) {
            (t as? DocumentSearch)?.let { data ->
                binding?.valuePoint1Text?.text = data.valuePoint1
                data.valuePoint2?.let {
                    binding?.valuePoint2Text?.show()
                    binding?.valuePoint2Text?.text = it
                } ?: binding?.valuePoint2Text?.hide()
            }
        }
    }

    private class SearchDiffCallback<T : Searchable> : DiffUtil.ItemCallback<T>() {

        /**
         * Reference identity: an equal but new instance is treated as a different item.
         */
        override fun areItemsTheSame(oldObject: T, newObject: T): Boolean =
            oldObject === newObject

        override fun areContentsTheSame(oldObject: T, newObject: T): Boolean =
            oldObject == newObject
    }
}
