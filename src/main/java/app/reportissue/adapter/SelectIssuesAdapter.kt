/*
 * Lists issue types as a single-choice list. The adapter keeps the chosen row index, and each
 * holder draws the name and a radio state from it. A tap on a row's card moves the index, rebinds
 * the old and new rows and hands the chosen model to the SelectIssueListener.
 */
package app.reportissue.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemReportAnIssueBinding
import app.ui.view.hide
import com.ixlevio.R
import com.ixlevio.reportIssue.models.SelectIssuesModel

class SelectIssuesAdapter(
    selectIssuesList: List<SelectIssuesModel>,
    issueSelectedInterface: SelectIssueListener
) : RecyclerView.Adapter<SelectIssuesAdapter.SelectIssueViewHolder>() {

    private var items: List<SelectIssuesModel> = selectIssuesList
    private val listener: SelectIssueListener = issueSelectedInterface
    /**
     * -1 means no row is chosen, so no holder binds as selected until the first tap.
     */
    var selectedPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectIssueViewHolder {
        val binding = DataBindingUtil.inflate<ItemReportAnIssueBinding>(
            LayoutInflater.from(parent.context), R.layout.item_report_an_issue, parent, false
        )
        // Hidden once per created holder; binding never shows it again.
        binding.itemSingleChoice.divider.hide()
        return SelectIssueViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SelectIssueViewHolder, position: Int) {
        holder.bind(items[position])
        // Selection is redrawn from selectedPosition on every bind, so a recycled holder does not
        // keep another row's state.
        holder.setItemSelected(selectedPosition == position)
    }

    fun setItems(selectIssuesList: List<SelectIssuesModel>) {
        this.items = selectIssuesList
        notifyDataSetChanged()
    }

    inner class SelectIssueViewHolder(private val itemBinding: ItemReportAnIssueBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.cardView.setOnClickListener { view ->
                onItemClick(this@SelectIssuesAdapter, this, view)
            }
        }

        // Moves the selection to this row, refreshes the old and new rows and reports the choice.
        private fun onItemClick(
            adapter: SelectIssuesAdapter,
            holder: SelectIssueViewHolder,
            view: View
        ) {
            // A holder not bound to a position, such as during a pending layout change, ignores
            // the tap.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return
            val oldPosition: Int = adapter.selectedPosition
            adapter.selectedPosition = holder.adapterPosition
            // Example: with row 2 selected, a tap on row 5 rebinds rows 2 and 5; row 2 binds
            // unselected, row 5 selected, and the listener gets items[5].
            adapter.notifyItemChanged(oldPosition)
            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.listener.onIssueSelected(adapter.items[adapter.selectedPosition])
        }

        fun setItemSelected(isSelected: Boolean) {
            // Sets the view's selected state, not its checked state.
            itemBinding.itemSingleChoice.radioButton.isSelected = isSelected
        }

        fun bind(issueitem: SelectIssuesModel) {
            itemBinding.itemSingleChoice.titleText.text = issueitem.name
        }
    }

    interface SelectIssueListener {
        fun onIssueSelected(selectIssuesModel: SelectIssuesModel)
    }
}
