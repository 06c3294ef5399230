/*
 * Adapts a list of Vehicle objects to a spinner, showing each vehicle's number in an
 * item_vehicle_spinner row for both the closed spinner and its dropdown. getItem and getCount read
 * mData directly, and getView and getDropDownView both go through createItemView.
 */
package app.card.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixlevio.R
import com.ixlevio.landing.vehiclefragment.model.Vehicle

class VehicleSpinnerAdapter(
    context: Context,
    private val mData: List<Vehicle>,
    private val layoutInflater: LayoutInflater
) :
    ArrayAdapter<Any?>(
        context,
        R.layout.item_vehicle_spinner,
        mData
    ) {

    fun createItemView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val vehicle = mData[position]
        // Reuses convertView when one is given. Otherwise it inflates a new row without attaching
        // it, leaving the spinner to add the row itself.
        val view = convertView
            ?: layoutInflater.inflate(
                R.layout.item_vehicle_spinner, parent, false
            )
        // The holder exists only to look up the name TextView and set its text. It is not stored
        // on the row, so every call looks the view up again.
        VehicleViewHolder(
            view,
            vehicle.getVehicleNumber()
        )

        return view
    }

    override fun getItem(position: Int): Vehicle {
        return mData[position]
    }

    override fun getCount(): Int {
        return mData.count()
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getItemId(position: Int): Long {
        // Ids are simply positions, so an id does not stay with a vehicle if the list changes.
        return position.toLong()
    }

    inner class VehicleViewHolder(view: View, vehicleNumber: String) {
        private val vehicleName: TextView = view.findViewById(com.simplytracking1.R.id.vehicle_name)

        init {
            bindNumber(vehicleNumber)
        }

        fun bindNumber(number: String) {
            vehicleName.text = number
        }
    }
}
