/*
 * Builds its whole UI in code: a RecyclerView filling the free height above a done button, fed
 * with the cached vehicles of VehicleFragmentDataManager. Taps come in as VehicleNameEvent on the
 * EventBus, and the fragment keeps the last tapped id. Done posts that id back on the same bus
 * under the message that the first-time argument selects.
 */
package com.ixlevio.vehicle1.namelist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.vehicle.event2.VehicleNameEvent
import app.vehicle.manager.VehicleFragmentDataManager
import app.vehicle.select.VehicleSelectAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Picks the vehicle to assign to a driver: the user's vehicles as a single-choice list and a done
 * button. Done hands the choice back ("vehicle_name_finalised" to the drivers list, or
 * "vehicle_name_finalised_for_crud" to the driver form while the driver is being created) and
 * closes the screen.
 */
class VehicleNameListFragment : Fragment() {

    lateinit var navigator: Navigator

    /**
     * This is null until a vehicle is tapped, and done does nothing while it is null.
     */
    private var selectedVehicleId: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ServiceLocator.getInstance().buildNetworkComponent().injectVehicleNameList(this)
        val context = inflater.context
        // Null entries of the cached list are dropped before they reach the adapter.
        val vehicles = VehicleFragmentDataManager.getCurrentInstance().dataList.filterNotNull()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = VehicleSelectAdapter(-1L, vehicles)
            // Height 0 with weight 1 makes the list take all the height the button leaves.
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        }
        val done = Button(context).apply {
            setText(com.ixlevio.R.string.done)
            setOnClickListener { onDoneClicked() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(done)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means selections arrive only while
        // the fragment is started, and the bus never keeps a stopped fragment.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVehicleSelected(event: VehicleNameEvent) {
        // Other messages are ignored, and a payload that is not a Long sets the selection back to
        // null.
        if (event.message == "vehicle_name_selected") selectedVehicleId = event.getObject() as? Long
    }

    private fun onDoneClicked() {
        val vehicleId = selectedVehicleId ?: return
        // requireArguments throws when arguments are missing; newInstance always sets both keys.
        val message = if (requireArguments().getBoolean(KEY_FIRST_TIME)) "vehicle_name_finalised_for_crud" else "vehicle_name_finalised"
        // This fragment is still registered and receives its own event, but the message is not
        // vehicle_name_selected, so the selection is unchanged.
        EventBus.getDefault().post(VehicleNameEvent(message, vehicleId))
        // This closes the whole host activity, not just the fragment; when no activity is attached
        // nothing closes.
        activity?.finish()
    }

    companion object {
        private const val KEY_DRIVER_ID = "driver_id"
        private const val KEY_FIRST_TIME = "isFirstTimeCreation"

        @JvmStatic
        fun newInstance(driverId: Long, isFirstTimeCreation: Boolean) = VehicleNameListFragment().apply {
            arguments = Bundle().apply {
                putLong(KEY_DRIVER_ID, driverId)
                putBoolean(KEY_FIRST_TIME, isFirstTimeCreation)
            }
        }
    }
}
