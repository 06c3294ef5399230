/*
 * Shows movement records in a RecyclerView and tracks the selected row through each record's
 * isSelected flag. The adapter's list is the base class's backing list, which appendItems grows
 * with later pages. A tapped row marks its own record, stores its adapter position on it and posts
 * a MessageEvent. updateSelection flips the flags at the previous and new positions and redraws
 * just those two rows, and bind picks the highlight from the flag.
 */
package app.reports.movement.list

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.countries.ListBackedRecyclerAdapter
import app.map.marker.ThemeColors
import app.ui.binding.ItemMovListBinding
import app.ui.view.setVisible
import app.ui.view.show
import com.ixlevio.R
import com.ixlevio.reports.movement.model.MovementRequestResponse
import org.greenrobot.eventbus.EventBus

class MovementListAdapter(items: List<MovementRequestResponse>) :
    ListBackedRecyclerAdapter<MovementListAdapter.MovementViewHolder, MovementRequestResponse>() {

    init {
        setItems(items)
    }

    /**
     * This is re-read from the base class on every access, so changes made here hit the same list
     * that setItems filled.
     */
    private val itemList: MutableList<MovementRequestResponse> get() = items


    fun appendItems(paginatedDataList: List<MovementRequestResponse>) {
        itemList.addAll(paginatedDataList)
        notifyDataSetChanged()
    }

    /**
     * Example: (2, 5) clears record 2, sets record 5 and redraws rows 2 and 5; NO_POSITION on
     * either side skips the flag change for that side.
     */
    fun updateSelection(lastSelectedPosition: Int, currentSelectedPosition: Int) {
        if(lastSelectedPosition!= RecyclerView.NO_POSITION) {
            itemList[lastSelectedPosition]?.isSelected = false
        }
        if(currentSelectedPosition!= RecyclerView.NO_POSITION) {
            itemList[currentSelectedPosition]?.isSelected = true
        }
        notifyItemChanged(lastSelectedPosition)
        notifyItemChanged(currentSelectedPosition)
    }

    override fun onBindViewHolder(holder: MovementViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovementViewHolder {
        return MovementViewHolder(ItemMovListBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class MovementViewHolder(binding: ItemMovListBinding) : RecyclerView.ViewHolder(binding.root) {

        val itemBinding: ItemMovListBinding = binding
        private var item: MovementRequestResponse? = null

        init {
            // Set once per holder; a click acts on whatever record the latest bind stored.
            itemBinding.root.setOnClickListener { view -> onItemClicked(view) }
        }

        private fun onItemClicked(view: View) {
            // The previously selected record is not cleared here; updateSelection does that.
            item?.position = bindingAdapterPosition
            item?.isSelected = true
            EventBus.getDefault().post(MessageEvent("individual_movement_selected", this.item))

        }

        fun createSelectedBackground(): Drawable {
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ThemeColors.resolveColor(R.color.item_selected))
            }
        }

        /**
         * Each time label is shown only together with its address, so a null or empty startAddress
         * hides startTime and puts the no-location text in startLocation.
         */
        fun bindAddresses(item: MovementRequestResponse?) {
            itemBinding.startTime.setVisible(item != null && (item.startAddress?.isNotEmpty()==true))
            itemBinding.endTime.setVisible(item != null && (item.endAddress?.isNotEmpty()==true))
            itemBinding.startLocation.text = if (item != null && (item.startAddress?.isNotEmpty()==true)) item.startAddress
                                                else itemView.context.getString(R.string.no_loc_found)
            itemBinding.endLocation.text = if (item != null && (item.endAddress?.isNotEmpty()==true)) item.endAddress
                                                else itemView.context.getString(R.string.no_loc_found)
        }

        /**
         * Holders are recycled, so every view is reset here: the four views are shown again, null
         * fields fall back to the no-data text, and both background branches overwrite a highlight
         * left by an earlier row.
         */
        fun bind(item: MovementRequestResponse?) {
            this.item = item
            itemBinding.duration.show()
            itemBinding.distance.show()
            itemBinding.startLocation.show()
            itemBinding.endLocation.show()
            itemBinding.duration.text = item?.duration ?: itemView.context.getString(R.string.no_data_found)
            itemBinding.distance.text = item?.distanceWithUnit?.stringValueWithUnit ?: itemView.context.getString(R.string.no_data_found)
            itemBinding.startTime.text = item?.startTime ?: itemView.context.getString(R.string.no_data_found)
            itemBinding.endTime.text = item?.endTime ?: itemView.context.getString(R.string.no_data_found)
            bindAddresses(item)
            if (item?.isSelected == true) {
                itemView.background = createSelectedBackground()
            } else {
                itemView.setBackgroundColor(Color.WHITE)
            }
        }
    }
}
