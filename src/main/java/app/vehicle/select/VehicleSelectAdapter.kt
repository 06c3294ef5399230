/*
 * Lists vehicles as radio-button rows and tracks one selected vehicle by id. A row is checked when
 * its uniqueId, as a Long, equals selectedVehicleId. Clicking a row or its button stores that
 * vehicle's id and posts a VehicleNameEvent carrying the id to the default EventBus. It then
 * redraws all rows, so the previous choice is unchecked.
 */
package app.vehicle.select

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.NameRadioButtonBinding
import app.ui.loadmore.BaseViewHolder
import app.vehicle.event2.VehicleNameEvent
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import org.greenrobot.eventbus.EventBus
import ui.base.SearchableListAdapter
import ui.base.SortedListHelper

class VehicleSelectAdapter(private var selectedVehicleId: Long, list: List<Vehicle>) :
    SearchableListAdapter<Vehicle>(list) {
    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder<Vehicle> {
        val inflater = LayoutInflater.from(view.context)
        val binding = NameRadioButtonBinding.inflate(inflater)
        return VehicleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Vehicle>, position: Int) {
        if (holder is VehicleViewHolder) {
            // Position indexes visibleItems, the same list onClick reads, so the check state and
            // the clicked vehicle agree.
            holder.binding.radioButton.isChecked =
                selectedVehicleId == visibleItems[position].uniqueId.toLong()
        }
        super.onBindViewHolder(holder, position)
    }

    override fun createEmptyState(): Pair<SortedListHelper<Vehicle>, Boolean>? = null

    inner class VehicleViewHolder(val binding: NameRadioButtonBinding) :
        BaseViewHolder<Vehicle>(binding.root),
        View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
            binding.radioButton.setOnClickListener(this)
        }

        override fun setup() {}

        override fun bind(vehicle: Vehicle) {
            binding.text.text = vehicle.vehicleNumber
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is -1 while the holder has no adapter position, for example
            // while detached or awaiting layout. Clicks in that state are ignored.
            bindingAdapterPosition.takeIf { it != -1 }?.let {
                selectedVehicleId = visibleItems[it].uniqueId.toLong()
                EventBus.getDefault().post(VehicleNameEvent("vehicle_name_selected", selectedVehicleId))
                notifyDataSetChanged()
            }

        }
    }

    override fun getLayoutRes(position: Int): Int = R.layout.item_name_radio_button
}
