/*
 * Shows sorting options as a list of titles and highlights the row at selectedPosition. Each row's
 * holder remembers the position it was last bound to. A tap posts a MessageException event named
 * "sorting_type_selected" with that position to the default EventBus, and the dialog and click
 * handler that listen for it react there. The adapter keeps no selection state beyond the fixed
 * selectedPosition.
 */
package app.dashboard.sorting.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.countries.ListBackedRecyclerAdapter
import app.errors.MessageException
import app.map.marker.ThemeColors
import app.sorting.model.SortingModel
import com.ixlevio.R
import kotlinx.android.synthetic.main.item_sorting.view.*
import org.greenrobot.eventbus.EventBus

class SortingAdapter(items: List<SortingModel>, private val selectedPosition: Int)
    : ListBackedRecyclerAdapter<SortingAdapter.SortingViewHolder, SortingModel>() {

    init {
        this.items = items
    }

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        val item = items[position]
        // A row whose item is null is left unbound and keeps whatever the recycled view last
        // showed.
        item?.let {
            holder.bind(item,position, holder.itemView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder =
        SortingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sorting, parent, false))

    override fun getItemCount(): Int  = items.size


    inner class SortingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var itemPosition: Int = 0
        init {
            setupClickListener()
        }

        private fun onItemClick(holder :SortingViewHolder, view: View) {
            // Posts itemPosition rather than a captured position, so a recycled holder reports the
            // row it currently shows.
            EventBus.getDefault().post(MessageException("sorting_type_selected",holder.itemPosition))
        }

        fun setupClickListener() {
            itemView.setOnClickListener { view ->
                onItemClick(this,view)
            }
        }

        fun bind(sortingModel: SortingModel, position: Int,context:Context) {
            this.itemPosition = position
            itemView.tv_title.text = sortingModel.text
            val colorToBeSet = if (position == selectedPosition) {
                // The selected row uses the theme's brand color and falls back to topheader_blue
                // when none is set; every other row uses listprimary_black.
                ThemeColors.getBrandColor() ?: ContextCompat.getColor(
                    context,
                    R.color.topheader_blue
                )
            } else {
                ContextCompat.getColor(context, R.color.listprimary_black)
            }
            itemView.tv_title.setTextColor(colorToBeSet)
        }
    }

}
