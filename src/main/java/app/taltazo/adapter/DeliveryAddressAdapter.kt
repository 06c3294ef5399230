/*
 * Shows delivery addresses with at most one selected row, which gets dark text, a checked box and
 * a visible edit icon. Row taps and selectAddress both go through selectPosition, which stores the
 * index, redraws the old and new rows and reports the chosen address to the selection callback.
 * onBindViewHolder styles each row by comparing its position to that index. The edit icon forwards
 * taps only while visible, so editing is reachable only from the selected row.
 */
package app.taltazo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.countries.ListBackedRecyclerAdapter
import app.map.marker.ThemeColors
import app.ui.binding.DeliveryAddressItemBinding
import app.ui.loadmore.BaseViewHolder
import app.ui.view.makeInvisible
import app.ui.view.setVisibilityState
import app.ui.view.show
import com.ixlevio.R
import com.ixlevio.taltazo_new.model.DeliveryAddressModel

class DeliveryAddressAdapter(
    addressList: MutableList<DeliveryAddressModel>,
    private val selectedDeliveryAddressListener : (deliveryAddress : DeliveryAddressModel) -> Unit,
    val editDeliveryAddressListener: (edit: Boolean) -> Unit
) : ListBackedRecyclerAdapter<DeliveryAddressAdapter.DeliveryAddressViewHolder,
        DeliveryAddressModel>() {

    init {
        items = addressList
    }
    /**
     * -1 means no selection; this is an index, not an id, so if the items are reordered or removed
     * it stays on the position, not the address.
     */
    private var selectedPosition = -1

    private fun handleItemClick(position: Int) {
        selectPosition(position)
    }

    override fun onBindViewHolder(
        holder: DeliveryAddressViewHolder,
        position: Int
    ) {
            // Every row but the last shows a separator: with 3 rows, positions 0 and 1 show it and
            // position 2 hides it.
            if (position != items.lastIndex){
                holder.binding.separator.setVisibilityState(isVisible = true)
            }
            else{
                holder.binding.separator.setVisibilityState(isVisible = false)
            }
            holder.bind(items[position])
        "onBindViewHolder: "+ items[position].id
            // Both branches set all three views, because a recycled holder still carries the
            // styling of the row it showed before.
            if (selectedPosition != position){
                holder.binding.addressText.setTextColor(ThemeColors.getColor(R.color.smalltext_lightgrey))
                holder.binding.checkBox.isSelected = false
                holder.binding.editAddressIv.makeInvisible()
            }
            else{
                holder.binding.addressText.setTextColor(ThemeColors.getColor(R.color.listprimary_black))
                holder.binding.checkBox.isSelected = true
                holder.binding.editAddressIv.show()
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeliveryAddressViewHolder {
       val binding = DeliveryAddressItemBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        return DeliveryAddressViewHolder(binding)
    }

    fun selectAddress(deliveryAddress: DeliveryAddressModel) {
        // indexOfFirst gives -1 when no item has the same id, and selectPosition then ignores the
        // call.
        val position = items.indexOfFirst { it.id == deliveryAddress.id}
        selectPosition(position)
    }

    fun selectPosition(position: Int) {
        // This check also drops RecyclerView.NO_POSITION (-1) from a tap on a row being removed;
        // larger positions are not checked, so they must be valid indexes.
        if(position > -1){
            val previousSelectedPosition = selectedPosition
            selectedPosition = position
            // Selecting the same row again still redraws it and calls the listener again.
            if (previousSelectedPosition!= -1){
                notifyItemChanged(previousSelectedPosition)
            }
            notifyItemChanged(selectedPosition)
            selectedDeliveryAddressListener(items.get(selectedPosition))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class DeliveryAddressViewHolder(val binding : DeliveryAddressItemBinding)
        : BaseViewHolder<DeliveryAddressModel>(binding.root) {

        override fun setup() {
            itemView.setOnClickListener {
                handleItemClick(adapterPosition)
            }
            itemView.findViewById<ImageView>(R.id.edit_address_iv).setOnClickListener {
                if (binding.editAddressIv.visibility == View.VISIBLE){
                    editDeliveryAddressListener.invoke(true)
                }
            }
        }

        override fun bind(t: DeliveryAddressModel) {
            binding.addressText.text = t.complete_address
        }


    }
}

private val DeliveryAddressItemBinding.addressText get() = addressTv
