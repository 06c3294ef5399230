/*
 * Shows passbook events in a RecyclerView by overriding ListAdapterBase hooks. The sorter pairs
 * TaltaZoComparatorProvider with true, and the differ compares events with equals. Every row uses
 * one layout and a PassbookEventViewHolder. Filter changes pass their show flag straight to
 * showLoaderListener.
 */
package app.passbook.list

import android.util.Pair
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.BooleanCallback
import app.passbook.PassbookEvent
import app.taltazo.sort.TaltaZoComparatorProvider
import app.passbook.list.color.PassbookEventViewHolder
import app.ui.loadmore.BaseViewHolder
import com.ixlevio.R
import ui.base.ItemFilter
import ui.base.ListAdapterBase
import ui.base.SortedListHelper

class PassbookListAdapter(
    val events: List<PassbookEvent>,
    private val layoutManager: LinearLayoutManager,
    private val showLoaderListener: BooleanCallback
) : ListAdapterBase<PassbookEvent>(events) {
    /**
     * Reads from the differ's current list rather than events, so rows follow the latest submitted
     * list. A null entry is skipped and the holder is left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<PassbookEvent>, position: Int) {
         differ.currentList[position]?.let {
            holder.bind(it)
        }
    }

    override fun onFilterChanged(show: Boolean) {
        showLoaderListener.onResult(show)
    }

    override fun defaultFilters(): MutableList<ItemFilter<PassbookEvent>> {
        return super.defaultFilters()
    }

    override fun createSorterPair(): Pair<SortedListHelper<PassbookEvent>, Boolean> {
        return Pair(TaltaZoComparatorProvider(), true)
    }

    override fun createDiffer(): DiffUtil.ItemCallback<PassbookEvent> {
        return PassbookDiffCallback()
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<PassbookEvent> {
        return PassbookEventViewHolder(view)
    }

    override fun getResourceId(position: Int): Int {
        return R.layout.item_passbook_list
    }

    /**
     * Both checks use equals, so an event whose timeline or alert changed counts as a different
     * item. The change shows as a removal plus an insertion, not an in-place update.
     */
    class PassbookDiffCallback : DiffUtil.ItemCallback<PassbookEvent>() {
        override fun areItemsTheSame(oldEvent: PassbookEvent, newEvent: PassbookEvent): Boolean {
            return oldEvent.equals(newEvent)
        }

        override fun areContentsTheSame(oldEvent: PassbookEvent, newEvent: PassbookEvent): Boolean {
            return oldEvent.equals(newEvent)
        }
    }
}
