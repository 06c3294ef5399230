/*
 * Lists sorting option labels and reports which row was tapped. It highlights the row whose
 * position matches the selectedPosition given at construction. Items are assigned in init. Each
 * holder records its bound position so that the click listener, set once per holder, can report
 * it.
 */
package app.documents.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.countries.ListBackedRecyclerAdapter
import app.map.marker.ThemeColors
import app.ui.binding.SortingItemBinding
import app.ui.loadmore.BaseViewHolder
import com.ixlevio.R

class SortingAdapter(
    items: List<String>?,
    private val selectedPosition: Int,
    val sortingListener: (position: Int) -> Unit
) : ListBackedRecyclerAdapter<SortingAdapter.SortingViewHolder, String>() {

    init {
        this.items = items
    }

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        // A null element leaves the holder unbound, so it keeps whatever it last showed.
        items[position]?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder {
        val binding =
            SortingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortingViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class SortingViewHolder(private val itemBinding: SortingItemBinding) :
        BaseViewHolder<String>(itemBinding.root) {

        // Position captured at bind time; reported on click
        private var position: Int = 0

        init {
            itemView.setOnClickListener {
                onItemClick(this@SortingAdapter, this, it)
            }
        }

        private fun onItemClick(
            adapter: SortingAdapter,
            holder: SortingViewHolder,
            view: View?
        ) {
            adapter.sortingListener(holder.position)
        }

        override fun setup() = Unit

        override fun bind(t: String) {
            position = bindingAdapterPosition
            itemBinding.titleText?.text = t
            // With selectedPosition 2, only the row bound at position 2 gets the brand color, or
            // topheader_blue when ThemeColors gives null; every other row is listprimary_black.
            // The highlight stays fixed because selectedPosition never changes in this adapter.
            val color = if (bindingAdapterPosition == selectedPosition) {
                ThemeColors.getBrandColor() ?: ContextCompat.getColor(
                    itemBinding.root.context,
                    R.color.topheader_blue
                )
            } else {
                ContextCompat.getColor(itemBinding.root.context, R.color.listprimary_black)
            }
            itemBinding.titleText.setTextColor(color)
        }
    }
}
