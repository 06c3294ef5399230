/*
 * Shows the top-level passbook filters, drawing the one equal to selectedFilter in bold on white
 * and the rest on a grey border. A tap stores the tapped filter as selectedFilter and rebinds
 * every row. It then posts the shared selectionState object, carrying that filter, to the default
 * EventBus.
 */
package app.wallet.passbook.list

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PassbookFilterBinding
import wallet.error.FilterException
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.wallet.model.FilterModel
import org.greenrobot.eventbus.EventBus

class FilterAdapter(private var filters: List<FilterModel>,var selectedFilter : FilterModel?) :
    RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() {

    /**
     * A single instance is reused for every post, so each tap overwrites filterModel on an object
     * a subscriber may still hold.
     */
    val selectionState = FilterException()

    inner class FilterViewHolder(val binding: PassbookFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            setClickListener()
        }

        fun bind(filter: FilterModel) {

            binding.filterText.text = filter.name

            if (filter == selectedFilter) {
                binding.filterText.setBackgroundColor(
                    ContextCompat.getColor(
                        LocoApplication.getInstance(), R.color.white
                    )
                )
                binding.filterText.setTypeface(null, Typeface.BOLD)
            } else {
                binding.filterText.background = ContextCompat.getDrawable(
                    LocoApplication.getInstance(), R.drawable.grey_border
                )
                binding.filterText.setTypeface(null, Typeface.NORMAL)
            }
        }

        private fun setClickListener() {
            binding.filterText.setOnClickListener(::onItemClick)
        }

        private fun onItemClick(view: View) {
            // absoluteAdapterPosition is -1 while the row has no position, so taps in that state
            // are ignored.
            if (this.absoluteAdapterPosition >= 0 && this.absoluteAdapterPosition < filters.size) {
                selectedFilter = filters[this.absoluteAdapterPosition]
                // A full rebind removes the old highlight and draws the new one, because bind
                // compares each row with selectedFilter.
                notifyDataSetChanged()
                selectionState.filterModel = selectedFilter
                EventBus.getDefault().post(selectionState)
            }
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.bind(filters[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            PassbookFilterBinding.inflate(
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
