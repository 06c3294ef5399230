/*
 * Shows vehicle type items as image cards in a RecyclerView, and a tap replaces the frame
 * container with a FleetSizeFragment for that item. Each item's transitionName is set on the card
 * image at bind time. On a tap it becomes the shared element name and is also passed to the new
 * fragment, which gives its own image the same name so the image animates between screens.
 * Dependencies come from the service locator when a holder is created.
 */
package app.onboarding.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import app.analytics3.AnalyticsTracker2 as EventTracker
import app.di2.ServiceLocator
import app.data.factory.Navigator
import app.ui.view.hide
import com.ixlevio.databinding.VehicleItemBinding
import app.onboarding.fleet.FleetSizeFragment
import app.requestform.VehicleTypeItem as VehicleType
import javax.inject.Inject

class VehicleTypeAdapter(
        val items: ArrayList<VehicleType>,
        val fragmentManager: FragmentManager?) : RecyclerView.Adapter<VehicleTypeAdapter.VehicleViewHolder>() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var session: Navigator

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        bindItem(holder, position)
        // This is set on every bind because holders are reused, and openFleetSize reads the name
        // back from this view.
        holder.ivVehicleImage.transitionName = items[position].transitionName
        holder.cardView.setOnClickListener {
            // The position is the one captured when the holder was bound.
            openFleetSize(holder,this, position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        // context and session are injected here, before the first inflation
        val appComponent = ServiceLocator.getInstance().appComponent
        appComponent.inject(this)
        val itemBinding = VehicleItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return VehicleViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class VehicleViewHolder(itemBinding: VehicleItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val nameView: TextView = itemBinding.tvVehicleName
        val ivVehicleImage: ImageView = itemBinding.ivVehicle
        val cardView: CardView = itemBinding.cvVehicle
    }

    fun bindItem(holder: VehicleViewHolder, position: Int) {
        // Names are always hidden, so each card shows only the icon on a white background.
        holder.nameView.hide()
        holder.ivVehicleImage.setImageDrawable(ContextCompat.getDrawable(context, items[position].iconRes))
        holder.cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun openFleetSize(holder: VehicleViewHolder, adapter: VehicleTypeAdapter, position: Int, it: View) {
        EventTracker.track("Fleet_type_vehicle_icon")
        val fleetSizeFragment = FleetSizeFragment.Factory.newInstance(holder.ivVehicleImage.transitionName, adapter.items[position])
        // With a null fragment manager only the tracking event fires and no screen opens.
        val transaction = adapter.fragmentManager?.beginTransaction()
        transaction?.run {
            addSharedElement(holder.ivVehicleImage, holder.ivVehicleImage.transitionName)
            // The transaction goes on the back stack so that popping it, as
            // FleetSizeFragment.onBack does, returns to this list.
            addToBackStack("frag_fleet_size")
            replace(R.id.frame_container, fleetSizeFragment, "frag_fleet_size")
            commit()
        }
    }
}
