/*
 * Base RecyclerView row that opens a map dialog for its location on tap.
 */
package app.view

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import app.map.marker.ToastHelper
import reports.checkonmaps.CheckOnMapsDialogFragment

abstract class LocationViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Attached to the whole row in init, so subclasses get this tap handling without wiring it.
     */
    val clickListener = View.OnClickListener { onItemClick(this, it) }

    init {
        itemView.setOnClickListener(clickListener)
    }

    companion object {

        fun onItemClick(holder: LocationViewHolder, view: View) {
            // Taps on a holder that is no longer bound to an item do nothing.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                val address = holder.getAddress()
                val latLng = holder.getLatLng()
                // Missing address or coordinates gives a toast; a null fragment manager shows
                // nothing.
                if (address == null || latLng == null) {
                    ToastHelper.showShortToastRes(R.string.no_loc_found)
                } else {
                    // The dialog tag is the subclass's simple name.
                    holder.getFragmentManager()?.let {
                        CheckOnMapsDialogFragment.create(latLng, address)
                            .show(it, holder.javaClass.simpleName)
                    }
                }
            }
        }
    }

    abstract fun getAddress(): String?

    abstract fun getLatLng(): LatLng?

    abstract fun getFragmentManager(): FragmentManager?
}
