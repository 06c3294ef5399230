/*
 * Lists vehicle classes with image, name and total price, and lets the user pick one, marked by a
 * checked radio button and a green background. Taps and selectVehicleClass resolve to an index
 * that goes to selectPosition. selectPosition redraws the previous and new rows and hands the
 * chosen class to the callback. clearSelection removes the highlight without calling the callback,
 * and onBindViewHolder compares each position with the stored index to pick the styling.
 */
package app.taltazo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.countries.ListBackedRecyclerAdapter
import app.map.marker.ThemeColors
import app.ui.binding.VehicleClassItemBinding
import app.ui.loadmore.BaseViewHolder
import app.ui.view.loadImage
import com.ixlevio.R
import com.ixlevio.taltazo_new.model.NPCIClassModel

class VehicleClassAdapter(vehicleList : MutableList<NPCIClassModel>,
                          private val selectedVehicleClassListener : (NPCIClassModel) -> Unit) :
    ListBackedRecyclerAdapter<VehicleClassAdapter.VehicleClassViewHolder, NPCIClassModel>() {
    init {
        items = vehicleList
    }

    /**
     * -1 means nothing is selected; clearSelection is the only path back to -1.
     */
    private var selectedPosition = -1

    private fun handleItemClick(position: Int) {
        selectPosition(position)
    }

    override fun onBindViewHolder(
        holder: VehicleClassViewHolder,
        position: Int
    ) {
            holder.bind(items[position])
            if (selectedPosition != position){
                holder.binding.radioButton.isChecked = false
                holder.binding.itemContainer.setBackgroundColor(ThemeColors.getColor(R.color.white))
            }
            else{
                holder.binding.radioButton.isChecked = true
                holder.binding.itemContainer.setBackgroundColor(ThemeColors.resolveColor(R.color.light_green))
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VehicleClassViewHolder {
       val binding = VehicleClassItemBinding.inflate(
           LayoutInflater.from(parent.context),parent,false
       )
        return VehicleClassViewHolder(binding)
    }

    fun selectVehicleClass(npciClassModel: NPCIClassModel) {
        // Matching is by id, so a different object with the same id is still found; no match gives
        // -1 and leaves the selection unchanged.
        val position = items.indexOfFirst { it.id == npciClassModel.id }
        selectPosition(position)
    }

    fun clearSelection()
    {
        val previousSelectedPosition = selectedPosition
        // Returning early avoids calling notifyItemChanged(-1) when nothing is selected.
        if (previousSelectedPosition == -1)
        {
            return
        }
        selectedPosition = -1
        notifyItemChanged(previousSelectedPosition)
    }

    fun selectPosition(position: Int) {
        // The position must also be below items.size, because items.get is called without a bounds
        // check.
        if(position > -1){
            val previousSelectedPosition = selectedPosition
            selectedPosition = position
            if (previousSelectedPosition!= -1){
                notifyItemChanged(previousSelectedPosition)
            }
            notifyItemChanged(selectedPosition)
            selectedVehicleClassListener(items.get(selectedPosition))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class VehicleClassViewHolder(val binding : VehicleClassItemBinding) :
        BaseViewHolder<NPCIClassModel>(binding.root) {

        override fun setup() {
            itemView.setOnClickListener {
                handleItemClick(adapterPosition)
            }
        }

        override fun bind(t: NPCIClassModel) {
            loadImage(binding.vehicleClassIv , t.image_url)
            binding.vehicleTitle.text = t.name
            // When cost_breakup is null, the safe call passes null as the format argument of the
            // rupee string.
            binding.taltazoPrice.text = itemView.context.getString(R.string.rupee_str, t.cost_breakup?.getTotalString())
        }

    }
}

private val VehicleClassItemBinding.vehicleClassIv get() = vehicleIcon
