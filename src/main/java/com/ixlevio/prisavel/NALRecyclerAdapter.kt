/*
 * Binds each VehicleLocation in the given list to a row of item_nal_vehicle, looking up the three
 * text views once per holder. The list is held by reference, so the owner changes its contents and
 * notifies this adapter rather than building a new one. A tap is published on the default EventBus
 * instead of through a callback.
 */
package com.ixlevio.prisavel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.map.marker.DateFormatter
import app.prisavel.PrisaVelEvent
import com.ixlevio.R
import com.ixlevio.prisavel.model.VehicleLocation
import org.greenrobot.eventbus.EventBus

/**
 * Vehicles near a place: number, distance and last update. Tapping a row posts
 * "on_vehicle_selected" with its position.
 */
class NALRecyclerAdapter(
    private val context: Context?,
    private val vehicleLocations: List<VehicleLocation>,
) : RecyclerView.Adapter<NALRecyclerAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.tv_nal_vehicle_number)
        val distance: TextView = view.findViewById(R.id.tv_nal_distance)
        val time: TextView = view.findViewById(R.id.tv_nal_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_nal_vehicle, parent, false))

    override fun getItemCount() = vehicleLocations.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val location = vehicleLocations[position]
        holder.number.text = location.vehicleNumber
        // A missing distance leaves the text empty.
        holder.distance.text = location.distance?.stringValueWithUnit
        holder.time.text = DateFormatter.formatTime(location.time, context)
        holder.itemView.setOnClickListener {
            // The position is read at tap time, not captured at bind time, so a row shifted by
            // later changes reports its current index. NO_POSITION means the row is leaving, and
            // nothing is posted.
            if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            EventBus.getDefault().post(PrisaVelEvent("on_vehicle_selected", holder.bindingAdapterPosition))
        }
    }
}
