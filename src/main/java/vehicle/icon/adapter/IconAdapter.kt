/*
 * Binds vehicle icons to radio-button rows and keeps one row marked as selected. On each bind, a
 * row's image is loaded. The row is painted teal and checked when its position equals
 * selectedPosition, or white and unchecked otherwise, and it gets a click listener. A click on a
 * different row unmarks the remembered row and marks the clicked one. It then stores the new
 * position and posts a SelectIconEventBus on the default EventBus. For the profile section the
 * event carries the icon; otherwise it carries the position.
 */
package vehicle.icon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.countries.ListBackedRecyclerAdapter
import app.analytics3.AnalyticsTracker
import app.di2.ServiceLocator
import app.map.marker.ThemeColors
import app.ui.view.loadImageWithListener
import app.ui.binding.ItemVehicleIconBinding
import app.injector.repoAlt.VehicleIconManager
import app.vehicle.icon.event.SelectIconEventBus
import com.ixlevio.R
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel.DetailsSection
import org.greenrobot.eventbus.EventBus

class IconAdapter
    (
    private val iconList: List<VehicleIconDetail?>,
    private var selectedPosition: Int,
    private val adapterType: DetailsSection
) : ListBackedRecyclerAdapter<IconAdapter.IconViewHolder, VehicleIconDetail>() {

    init {
        ServiceLocator.getInstance().appComponent.inject(this)
        val iconList1=VehicleIconManager.getInstance().getAllDataCopy()



    }


    // These are the views of the row most recently marked selected. A click uses them to unmark
    // that row without rebinding.
    private var selectedButton: RadioButton? = null
    private var selectedLayout: ConstraintLayout? = null

    inner class IconViewHolder(val binding: ItemVehicleIconBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val radioButton: AppCompatRadioButton
        val layout: ConstraintLayout

        init {
            radioButton = binding.radioButton
            layout = binding.vehicleLayout
        }

        /**
         * Custom icons load the service URL as given and are skipped when it is null. Other icons
         * get the URL appended to a fixed base address. A null detail leaves the image untouched.
         */
        fun bindDetail(detail: VehicleIconDetail?) {
            if (detail != null) {
                if (detail.isCustom()) {
                    detail.getServiceUrl()?.let {
                        (binding.icon).loadImageWithListener(it)
                    }
                } else {
                    val imageUrl =
                        "https://fleet-portal.example/" + detail.getServiceUrl()
                    (binding.icon).loadImageWithListener(imageUrl)
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IconViewHolder {
        val binding: ItemVehicleIconBinding = ItemVehicleIconBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IconViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        bindSelection(holder, position)
        setClickListener(holder, position)
    }

    fun bindSelection(holder: IconViewHolder, position: Int) {
        // Both branches skip null entries: this one through let, the other through the null check
        // inside bindDetail.
        if (adapterType == DetailsSection.PROFILE) {
            iconList[position] ?.let { holder.bindDetail(it) }
        } else {
            holder.bindDetail(iconList[position])
        }
        // Example: with selectedPosition 3, binding position 3 records its views and paints them
        // teal. Every other position is reset to white and unchecked, which also clears the state
        // a recycled holder carried over.
        if (position == selectedPosition) {
            selectedButton = holder.radioButton
            selectedLayout = holder.layout
            holder.radioButton.isChecked = true
            holder.layout.setBackgroundColor(ThemeColors.resolveColor(R.color.tealish))
        } else {
            holder.radioButton.isChecked = false
            holder.layout.setBackgroundResource(R.color.white)
        }
    }

    fun setClickListener(holder: IconViewHolder, position: Int) {
        // The position is captured at bind time, so a click reports the position this holder had
        // when it was last bound.
        holder.itemView.setOnClickListener { onItemClick(position, holder, it) }
    }

    private fun onItemClick(position: Int, holder: IconViewHolder, view: View) {
        // Clicking the row that is already selected does nothing, so no duplicate event is posted.
        if (selectedPosition != position) {
            // Any checked-change listener on the clicked button is removed before its checked
            // state is set in code below.
            holder.radioButton.setOnCheckedChangeListener(null)
            selectedButton?.isChecked = false
            selectedLayout?.setBackgroundResource(R.color.white)
            selectedButton = holder.radioButton
            holder.layout.setBackgroundColor(ThemeColors.resolveColor(R.color.tealish))
            selectedLayout = holder.layout
            selectedButton?.isChecked = true
            selectedPosition = position
            if (adapterType == DetailsSection.PROFILE) {
                EventBus.getDefault().post(
                    SelectIconEventBus(
                        "icon_selected_event",
                        iconList[position]
                    )
                )
                AnalyticsTracker.logEvent("Profile_Change_Vehicle_Icon_Item")
            } else {
                EventBus.getDefault().post(SelectIconEventBus("icon_selected_event", position))
            }
        }
    }


    override fun getItemCount(): Int {
        return iconList.size
    }

    // This only updates the stored index. Rows already on screen keep their look until they are
    // bound again.
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }



}
