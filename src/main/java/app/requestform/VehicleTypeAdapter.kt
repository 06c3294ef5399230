/*
 * Shows vehicle types as cards and tracks at most one selected card. toggleSelection sets or
 * clears selectedPosition and selectedType, deciding from the card's current icon, where a tick
 * means selected. A tap toggles the tapped card and then redraws every item. Each bind resets a
 * card to its plain look and re-applies the selected look only at selectedPosition.
 * getSelectedType and getSelectedName read the stored selection.
 */
package app.requestform

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsEvents
import app.map.marker.ThemeColors
import com.ixlevio.R
import java.util.Locale

class VehicleTypeAdapter(
    val items: ArrayList<VehicleTypeItem>,
    val context: Context
) :
    RecyclerView.Adapter<VehicleTypeAdapter.ViewHolder>() {


    /**
     * The value -1 means nothing is selected; these two fields are always set and cleared
     * together.
     */
    private var selectedPosition = -1
    private var selectedType = -1

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_vehicle_name)
        val iconView: ImageView = view.findViewById(R.id.iv_vehicle)
        val cardView: CardView = view.findViewById(R.id.cv_vehicle)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)

        // bindItem has just restored the plain icon, so toggleSelection here takes its select
        // branch and re-marks the stored card.
        if(selectedPosition == position) {
                toggleSelection(holder, position)
        }

        // With card 1 selected, tapping card 3 ticks card 3 and moves selectedPosition to 3. The
        // full redraw then rebinds card 1 in its plain look.
        holder.cardView.setOnClickListener {
            toggleSelection(holder, position)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_vehicle_type, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    fun bindItem(holder: ViewHolder, position: Int) {
        holder.nameView.text = items[position].vehicleName
        holder.iconView.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                items[position].vehicleIconId
            )
        )
        holder.cardView.setCardBackgroundColor(
            ContextCompat.getColor(context, R.color.white)
        )
        holder.nameView.setTextColor(
            ContextCompat.getColor(context, R.color.listprimary_black)
        )
    }

    /**
     * Only resets the stored selection. Cards keep their look until they are next bound.
     */
    fun clearSelection() {
        selectedPosition = -1
        selectedType = -1
    }

    fun getSelectedType(): Int {
        return selectedType
    }

    // A card showing the tick icon is the selected one; tapping it again clears the selection.
    fun toggleSelection(holder: ViewHolder, position: Int) {
        val icon = holder.iconView.drawable
        // Comparing constantState finds the tick drawable from the view itself, without keeping
        // per-holder state.
        if (icon.constantState == ContextCompat.getDrawable(
                context,
                R.drawable.ic_tick_circle_white_box
            )?.constantState
        ) {
            holder.iconView.setImageResource(items[position].vehicleIconId)
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.listprimary_black))
            holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
            selectedPosition = -1
            selectedType = -1

        } else {
            holder.iconView.setImageResource(R.drawable.ic_tick_circle_white_box)
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.white))
            holder.cardView.setCardBackgroundColor(
                ThemeColors.getBrandColorOr(
                    ContextCompat.getColor(
                        context,
                        R.color.dark_sky_blue
                    )
                )
            )
            selectedPosition = position
            // Stores the item's vehicleType code, not its list position.
            selectedType = items[position].vehicleType
        }
    }

    /**
     * Falls back to the analytics none-selected value when nothing is selected. Otherwise it
     * returns the selected item's name in lower case under the default locale.
     */
    fun getSelectedName(): String {
        return if (selectedType == -1) {
            AnalyticsEvents.noneSelected()
        } else {
            items[selectedPosition].vehicleName.lowercase(Locale.getDefault())
        }
    }

    companion object
}
