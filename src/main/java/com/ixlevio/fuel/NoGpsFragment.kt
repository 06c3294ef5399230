/*
 * Shows a vehicle's number with a button that opens the buy-GPS request form. The vehicle id
 * travels in the fragment arguments under "vehicle_id": newInstance writes it and onViewCreated
 * reads it back, so the fragment has to be created through newInstance.
 */
package com.ixlevio.fuel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.data.factory.DataObjectFactory
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R

/**
 * Tab of the vehicle detail screen for a vehicle without a GPS device: says so and offers the
 * request form to buy one.
 */
class NoGpsFragment : Fragment() {

    companion object {
        fun newInstance(vehicleId: Long) = NoGpsFragment().apply {
            arguments = Bundle().apply { putLong("vehicle_id", vehicleId) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_no_gps, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments were set. An unknown id leaves vehicle null,
        // and the number view then gets null text.
        val vehicle = VehicleFragmentDataManager.getCurrentInstance()
            .getVehicleById(requireArguments().getLong("vehicle_id"))
        view.findViewById<TextView>(R.id.tv_vehicle_number).text = vehicle?.vehicleNumber
        view.findViewById<Button>(R.id.btn_buy_gps).setOnClickListener {
            DataObjectFactory.newDataObject().openRequestForm(context, R.string.buy_gps, null)
        }
    }
}
