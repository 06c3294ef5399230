/*
 * Displays a plain list of strings, one title per row, with no selection or tap handling.
 */
package app.taltazo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.countries.ListBackedRecyclerAdapter
import app.ui.binding.ItemTaltazoVehicleClassTitleBinding
import app.ui.loadmore.BaseViewHolder

class TitleAdapter(
    titleList: MutableList<String>
) : ListBackedRecyclerAdapter<TitleAdapter.TitleViewHolder, String>() {

    init {
        items = titleList
    }

    /**
     * Binding only sets the text, so a recycled row has no other state to reset.
     */
    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TitleViewHolder {
        val binding = ItemTaltazoVehicleClassTitleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TitleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class TitleViewHolder(val binding : ItemTaltazoVehicleClassTitleBinding)
        : BaseViewHolder<String>(binding.root) {

        /**
         * No listeners are attached, so rows do not react to taps.
         */
        override fun setup() {
        }

        override fun bind(t: String) {
            binding.rootTextView.text = t
        }

    }
}

private val ItemTaltazoVehicleClassTitleBinding.root get() = rootTextView
