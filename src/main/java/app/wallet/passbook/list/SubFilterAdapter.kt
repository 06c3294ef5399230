/*
 * Shows one filter's options as toggleable rows and keeps the chosen ones in selectedSubFilters,
 * which is the caller's list changed in place. An option whose code equals FilterCatalog.allKey
 * acts as select-all. Tapping it toggles every option, deselecting any other option also drops it,
 * and selecting the last missing option adds it back. updateFilters swaps in a new option list and
 * a new selection list.
 */
package app.wallet.passbook.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PassbookSubfilterBinding
import wallet.filter.FilterCatalog
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.wallet.model.FilterModel

class SubFilterAdapter(private var filters: List<FilterModel>,private var selectedSubFilters: ArrayList<FilterModel>) :
    RecyclerView.Adapter<SubFilterAdapter.SubFilterViewHolder>() {
    inner class SubFilterViewHolder(val binding: PassbookSubfilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            setClickListener()
        }

        fun bind(filter: FilterModel) {
            binding.subfilterName.text = filter.name

            // Membership uses FilterModel equality, so the selection list must hold objects equal
            // to the displayed options.
            if (selectedSubFilters.contains(filter)) {
                markSelected()
            }
            else
                markUnselected()
        }

        private fun addAllOptionIfNeeded() {
            val allOption =
                filters.find() { it.code == FilterCatalog.allKey }
            // Adds the all option once every other option is chosen; for example, with options
            // [All, A, B, C] and [A, B] selected, tapping C makes the size 3 = 4 - 1, so All
            // joins.
            if (selectedSubFilters.size == filters.size - 1 && allOption != null && !selectedSubFilters.contains(
                    allOption
                )
            ) {
                selectedSubFilters.add(allOption)
                // Only this branch rebinds; otherwise the tapped row was already repainted by
                // markSelected.
                notifyDataSetChanged()
            }
        }

        private fun deselect(filter: FilterModel) {
            val allOption =
                selectedSubFilters.find() { it.code == FilterCatalog.allKey }
            if (allOption != null) {
                // Dropping the all option here keeps it from staying checked once any option is
                // off.
                selectedSubFilters.remove(allOption)
            }
            selectedSubFilters.remove(filter)
            notifyDataSetChanged()
        }
        fun markSelected() {
            binding.subfilterIcon.isSelected = true
            binding.subfilterName.setTextColor(
                ContextCompat.getColor(
                    LocoApplication.getInstance(), R.color.listprimary_black
                )
            )
        }
        fun markUnselected() {
            binding.subfilterIcon.isSelected = false
            binding.subfilterName.setTextColor(
                ContextCompat.getColor(
                    LocoApplication.getInstance(), R.color.smalltext_lightgrey
                )
            )
        }
        private fun setClickListener() = with(binding) {
            container.setOnClickListener(::onItemClick)
        }


        private fun onItemClick(view: View) {
            // Ignores taps while the row has no adapter position, which is -1.
            if (this.absoluteAdapterPosition >= 0 && this.absoluteAdapterPosition < filters.size) {
                val value = filters[this.absoluteAdapterPosition]

                if (selectedSubFilters.contains(value)) {
                    when (value.code) {
                        FilterCatalog.allKey -> {
                            // Deselecting the all option clears every option, not just itself.
                            selectedSubFilters.clear()
                            notifyDataSetChanged()
                        }
                        else -> deselect(filter = value)

                    }
                } else {
                    when (value.code) {
                        FilterCatalog.allKey -> {
                            selectedSubFilters.clear()
                            // Adds every option, the all option included, so the selection matches
                            // filters.
                            selectedSubFilters.addAll(filters)
                            notifyDataSetChanged()
                        }

                        else -> {
                            selectedSubFilters.add(value)
                            // Repaints only this row; a full rebind happens only if
                            // addAllOptionIfNeeded adds the all option.
                            markSelected()
                            addAllOptionIfNeeded()
                        }
                    }
                }
            }
        }
    }

    fun updateFilters(updatedFilters: ArrayList<FilterModel>, updatedSubFilters: ArrayList<FilterModel>){
        this.filters = updatedFilters
        // Later toggles change this new list, not the one given at construction.
        this.selectedSubFilters = updatedSubFilters
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SubFilterViewHolder, position: Int) {
        holder.bind(filters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubFilterViewHolder {
        return SubFilterViewHolder(
            PassbookSubfilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    override fun getItemCount(): Int {
        return filters.size
    }
}
