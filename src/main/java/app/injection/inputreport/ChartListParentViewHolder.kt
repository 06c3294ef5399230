/*
 * Binds the header row of one date group in the input report's expandable list. It shows the
 * group's key as the date and the total duration of that group's items as formatted hours. The
 * holder gets the whole key list, the index and the map, and looks up its own items from them.
 */
package app.injection.inputreport

import android.content.Context
import android.view.View
import app.di2.ServiceLocator
import f.k.k.l0.holder.ExpandableCardHolder
import app.map.marker.DateFormatter
import app.core.databinding.ChartListParentBinding
import app.model2.PagedItems

class ChartListParentViewHolder( view: View?, itemBinding: ChartListParentBinding): ExpandableCardHolder<String, Map<String, PagedItems<*>>>(itemBinding){
    val view: View?
    private val rootContext: Context = itemBinding.root.context

    init {
        ServiceLocator.getInstance().appComponent.inject(this)
        this.view = view

    }

    fun bind(
        expenseListType: String,
        list: List<String>?,
        index: Int,
        map: Map<String, PagedItems<*>>,
        isExpanded: Boolean
    ) {
        super.updateExpandState(expenseListType, list, index, map, isExpanded)
        // If the key at this index has no entry or no items, neither text is set.
        map[list?.get(index)]?.items?.let {
            // The total is in the same unit as startTime and endTime. For example, items 1000–4000
            // and 5000–5500 give 3000 + 500 = 3500.
            var duration = 0L
            for (item in it as List<InputRequestResponseData>) {
                // an item without an end time adds nothing
                duration += item.endTime?.let { end -> end - (item.startTime ?: 0L) } ?: 0L
            }

            // An empty formatted result is shown as "No Data" instead.
            binding.duration.text = DateFormatter.formatHours(duration.toDouble(), rootContext).let {
                formattedDate ->
                if (formattedDate.isEmpty()) "No Data" else formattedDate
            }
            binding.date.text = list?.get(index)
        }

    }
}
