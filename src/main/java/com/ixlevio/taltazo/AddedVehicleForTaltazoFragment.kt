/*
 * Builds its whole view in code from the request ids passed through newInstance. For each id it
 * looks up the taltazo in TaltaZoDataManager and, when the tag is assigned, the vehicle in
 * VehicleFragmentDataManager, then adds one text row inside a scroll view. Done posts a
 * TaltazoManagerNotifier on the default EventBus before finishing the hosting activity.
 */
package com.ixlevio.taltazo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import org.greenrobot.eventbus.EventBus

/**
 * The Taltazo requests just made for the user's vehicles: one row per request (the vehicle it is
 * for, or the request id while the tag is not loaded yet). Done closes the screen and shows the
 * Taltazo list on the landing screen.
 */
class AddedVehicleForTaltazoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // A missing or null id list gives no rows, leaving only the Done button.
        requireArguments().getStringArrayList(KEY_REQUEST_IDS).orEmpty().forEach { id ->
            val taltazo = TaltaZoDataManager.getInstance().getAndFetch(id)
            // Only an assigned tag is looked up; a vehicle id the vehicle list does not know
            // leaves vehicleNumber null.
            val vehicleNumber = taltazo?.assignedTo?.let {
                VehicleFragmentDataManager.getCurrentInstance().getVehicleById(it)?.vehicleNumber
            }
            list.addView(TextView(context).apply {
                // First non-null wins: a tag on a known vehicle shows the vehicle number, an
                // unassigned tag its serial number, and an id with no tag found the id itself.
                text = vehicleNumber ?: taltazo?.serialNumber ?: id
                setPadding(32, 20, 32, 20)
            })
        }
        val done = Button(context).apply {
            setText(R.string.done)
            setOnClickListener {
                EventBus.getDefault().post(TaltazoManagerNotifier("open_taltazo_list"))
                activity?.finish()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ScrollView(context).apply {
                addView(list)
                // Zero height with weight 1 gives the scroll view all the space the button leaves,
                // so Done stays at the bottom however many rows there are.
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            })
            addView(done)
        }
    }

    companion object {
        private const val KEY_REQUEST_IDS = "request_ids"

        fun newInstance(requestIds: ArrayList<String>?) = AddedVehicleForTaltazoFragment().apply {
            arguments = Bundle().apply { putStringArrayList(KEY_REQUEST_IDS, requestIds) }
        }
    }
}
