/*
 * Shows a radio-style list of strings in which at most one row is marked selected. selectedIndex
 * is the shared state. onBindViewHolder reads it to mark rows, and each row's click handler
 * changes it, redraws the old and new rows, and passes the chosen string to optionListener.
 */
package f.k.v0.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.map.marker.DeviceUtil
import app.ui.binding.RadioOptionBindingBase
import com.ixlevio.R
import androidx.databinding.DataBindingUtil

class SingleChoiceAdapter(
    val options: List<String>,
    currentSelection: String,
    val optionListener: (String) -> Unit
) :
    RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder>() {

    /**
     * indexOf returns -1 when currentSelection is not among the options, so no row starts
     * selected. With duplicate strings, the first match wins.
     */
    var selectedIndex = options.indexOf(currentSelection)

    override fun onBindViewHolder(holder: SingleChoiceViewHolder, position: Int) {
        holder.setOptionText(options[position])
        // The state is set on every bind because recycled holders keep the look of their previous
        // row.
        holder.setSelectedState(selectedIndex == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleChoiceViewHolder {
        val rowBinding = DataBindingUtil.inflate<RadioOptionBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.item_single_choice,
            parent,
            false
        )
        // The cast requires the container's parent to be a ConstraintLayout. The margins are 0 on
        // the left and 24dp, converted to pixels, on the other three sides.
        val layoutParams =
            rowBinding.container.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            0,
            DeviceUtil.dpToPx(24F, parent.context).toInt(),
            DeviceUtil.dpToPx(24F, parent.context).toInt(),
            DeviceUtil.dpToPx(24F, parent.context).toInt()
        )
        return SingleChoiceViewHolder(rowBinding)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    inner class SingleChoiceViewHolder(val binding: RadioOptionBindingBase) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The old index is kept so both rows get redrawn. For example, if selection is 2
                // and row 5 is tapped, rows 2 and 5 are rebound, and only 5 shows as selected.
                val oldSelectedState: Int = selectedIndex
                val position = adapterPosition
                selectedIndex = position
                notifyItemChanged(oldSelectedState)
                notifyItemChanged(position)
                optionListener.invoke(options[position])
            }
        }

        fun setSelectedState(selected: Boolean) {
            binding.radioButton.isSelected = selected
        }

        fun setOptionText(optionText: String) {
            binding.subtitleText.text = optionText
        }
    }
}
