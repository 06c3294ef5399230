/*
 * Shows one vehicle's settings, keyed by a vehicle id kept in the fragment arguments. newInstance
 * stores the id under "vehicle_id", and every read of vehicleId goes back to those arguments, so a
 * fragment made without newInstance throws from requireArguments. The alert repository injects the
 * fragment in onCreateView, before the layout is inflated, and onViewCreated then fills the title
 * and wires the details row.
 */
package com.ixlevio.vehicle1.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.data.factory.DataObjectFactory
import app.di2.ServiceLocator
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R

/**
 * Settings of one vehicle: its number as title and the entry to the vehicle details screen (name,
 * icon, device and subscription dates).
 */
class VehicleSettingFragment : Fragment() {

    companion object {
        fun newInstance(vehicleId: Long) = VehicleSettingFragment().apply {
            arguments = Bundle().apply { putLong("vehicle_id", vehicleId) }
        }
    }

    private val vehicleId: Long get() = requireArguments().getLong("vehicle_id")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ServiceLocator.getInstance().provideAlertRepository(vehicleId, context).injectVehicleSetting(this)
        return inflater.inflate(R.layout.fragment_vehicle_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the vehicle is missing from the current data manager, or has no number, the title
        // falls back to the generic settings string.
        view.findViewById<TextView>(R.id.tv_setting_title).text =
            VehicleFragmentDataManager.getCurrentInstance().getVehicleById(vehicleId)?.vehicleNumber
                ?: getString(R.string.vehicle_settings)
        view.findViewById<View>(R.id.tv_vehicle_details).setOnClickListener {
            DataObjectFactory.newDataObject().openVehicleIconDetail(activity, vehicleId)
        }
    }
}
