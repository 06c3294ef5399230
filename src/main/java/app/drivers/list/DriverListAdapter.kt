/*
 * Shows drivers in a searchable list, one row per DriverModel, and keeps a single highlighted row
 * tracked by position. Each bind paints the name, phone and a status line taken from the vehicle
 * lookup. The row whose position equals selectedPosition is highlighted and a
 * driver_layout_selected event is posted for it. A tap moves the highlight and posts the same
 * event. A new search query resets the selection to position 0.
 */
package app.drivers.list

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import ui.base.SearchableListAdapter
import ui.base.SortedListHelper
import app.binding.ItemDriverListBinding
import app.ui.loadmore.BaseViewHolder
import app.drivers.event.DriverEvent
import app.map.marker.ThemeColors
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.drivers.model.base.DriverModel
import org.greenrobot.eventbus.EventBus

class DriverListAdapter(itemList: List<DriverModel>) : SearchableListAdapter<DriverModel>(itemList) {
    /**
     * The row view highlighted last, kept so a tap can clear its background before highlighting
     * the new row.
     */
    private var selectedLayout: LinearLayout? = null
    /**
     * Starts at 0, so the first visible item is highlighted and announced when it is first bound.
     */
    private var selectedPosition: Int = 0

    inner class DriverViewHolder(private val binding: ItemDriverListBinding) : BaseViewHolder<DriverModel>(binding.root) {
        val statusText: TextView = binding.status
        val driverLayout: LinearLayout = binding.driverLayout
        private val context: Context = itemView.context

        override fun setup() {}
        override fun bind(t: DriverModel) {
            binding.name.text = t.name
            binding.phone.text = t.phoneNumber
            val vehicleId = t.vehicleId
            if (vehicleId != null) {
                val vehicle = VehicleFragmentDataManager.getCurrentInstance()
                    ?.getVehicleById(vehicleId.toLong())
                if (vehicle != null) {
                    statusText.setText(vehicle?.vehicleNumber);
                    TextViewCompat.setTextAppearance(
                        statusText,
                        R.style.ListMediumInfoDark
                    )
                } else {
                    // A vehicle id that does not resolve shows the no-vehicle label in the normal
                    // style. Only a null id gets the error style and the unassigned label.
                    statusText.text = context.getString(R.string.no_vehicle)
                    TextViewCompat.setTextAppearance(
                        statusText,
                        R.style.ListMediumInfoDark
                    )
                }
            } else {
                TextViewCompat.setTextAppearance(
                    statusText,
                    R.style.ListErrorMediumInfo
                )
                statusText.text = context.getString(R.string.unassigned)
            }
        }

        fun resetBackground() {
            driverLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }

        fun highlightSelected() {
            driverLayout.setBackgroundColor(ThemeColors.getColor(R.color.ice_blue))
        }
    }


    /**
     * The position was captured at bind time, so the event carries visibleItems at that index as
     * it was when the row was bound.
     */
    private fun onDriverItemClicked(position: Int, holder: BaseViewHolder<DriverModel>, view: View) {
        EventBus.getDefault()
                .post(DriverEvent("driver_layout_selected", visibleItems[position]))
        selectedLayout?.setBackgroundColor(
            ContextCompat.getColor(
                holder.itemView.context,
                R.color.white
            )
        )
        // The cast holds because createViewHolder only ever returns DriverViewHolder instances.
        selectedLayout = (holder as DriverViewHolder).driverLayout
        selectedLayout?.setBackgroundColor(ThemeColors.getColor(R.color.ice_blue))
        selectedPosition = position
    }


    override fun createViewHolder(parent: View, viewType: Int): BaseViewHolder<DriverModel> {
        val binding: ItemDriverListBinding = ItemDriverListBinding.inflate(LayoutInflater.from(parent.context))
        return DriverViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<DriverModel>, position: Int) {
        // Because the event is posted from onBindViewHolder, every rebind of the selected position
        // posts it again, for example when that row scrolls back into view.
        if (selectedPosition == position) {
            selectedLayout = (holder as DriverViewHolder).driverLayout
            holder.highlightSelected()
            EventBus.getDefault()
                    .post(DriverEvent("driver_layout_selected", visibleItems[position]))
        } else {
            (holder as DriverViewHolder).resetBackground()
        }
        // The listener is replaced on every bind, so a recycled holder always reports its latest
        // bound position.
        holder.driverLayout.setOnClickListener { view ->
            onDriverItemClicked(position, holder, view)
        }
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutRes(position: Int): Int {
        return R.layout.item_driver_list
    }

    override fun createEmptyState(): Pair<SortedListHelper<DriverModel>, Boolean>? {
        return null
    }

    override fun setSearchQuery(searchQuery: String) {
        super.setSearchQuery(searchQuery)
        // Reset after the base class applies the query, so the first item of the filtered list
        // becomes selected when it is bound. For example, with row 4 selected, typing a query
        // highlights and posts filtered position 0 instead.
        selectedPosition = 0
    }
}
