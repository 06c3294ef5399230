/*
 * Shows geofences as RecyclerView rows, each with its name and last update time, and highlights
 * one selected row. A tap stores the position, reports that geofence to the listener and rebinds
 * every row, so only the new selection keeps the highlight colour. The adapter reads the list
 * passed to it directly, so changes to that list appear only after a notify call.
 */
package app.di.location.list

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.countries.ListBackedRecyclerAdapter
import app.di.location.GeofenceSelectListener
import app.format.DateFormats
import app.map.marker.ThemeColors
import app.ui.binding.GeofenceItemBinding
import com.ixlevio.R
import com.ixlevio.user.geofence.model.Geofence
import java.util.Date

internal class GeofenceListAdapter(
    val geofences: List<Geofence>,
    private val onItemSelected: GeofenceSelectListener<Geofence>
) : ListBackedRecyclerAdapter<GeofenceListAdapter.GeofenceViewHolder, Geofence>() {

    /**
     * -1 means nothing is selected, because no bound position ever equals it.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeofenceViewHolder {
        val binding = GeofenceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GeofenceViewHolder(binding)
    }

    override fun getItemCount(): Int = geofences.size

    inner class GeofenceViewHolder internal constructor(private val binding: GeofenceItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        internal fun bind(geofence: Geofence) {
            val name = geofence.name
            binding.geofenceNameText.text = name
            val dateFormat = DateFormats.instance.formatDateTimeDash()
            // updatedAt must be non-null here, and it is read as milliseconds since the epoch.
            binding.dateText.text = dateFormat.format(Date(geofence.updatedAt!!))
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is -1 while the holder is not bound to a row, and taps are
            // ignored in that state.
            if (bindingAdapterPosition > -1) {
                selectedPosition = bindingAdapterPosition
                onItemSelected.onItemSelected(geofences[bindingAdapterPosition], bindingAdapterPosition)
                // A full refresh is used so the previously highlighted row also rebinds and turns
                // transparent.
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: GeofenceViewHolder, position: Int) {
        holder.bind(geofences[position])
        holder.itemView.setBackgroundColor(
            if (selectedPosition == position)
                ThemeColors.resolveColor(R.color.light_purple)
            else
                Color.TRANSPARENT
        )
    }
}
