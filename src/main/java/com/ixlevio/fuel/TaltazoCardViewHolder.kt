/*
 * Binds a TaltaZo into a vehicle number, a serial number and a status text, and routes taps by the
 * tag's numeric status. bind stores the item, so the click listener set once in setup always acts
 * on the tag the row shows now. navigator and service are filled by the injection in init, and
 * navigator calls are skipped while it is null.
 */
package com.ixlevio.fuel

import android.view.View
import android.widget.TextView
import app.data.factory.Navigator
import app.core.home.config.events.DetailEvent
import app.di2.ServiceLocator
import app.ui.loadmore.BaseViewHolder
import app.vehicle.manager.VehicleFragmentDataManager
import com.ixlevio.R
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo.model.TaltaZo
import org.greenrobot.eventbus.EventBus

/**
 * One taltazo (toll tag) in the list: its vehicle, serial number and status. A tap on a rejected
 * tag opens its application again; a tap on a dispatched tag asks to confirm its vehicle; a tap
 * on a confirmed (active) tag opens its detail page.
 */
class TaltazoCardViewHolder(itemView: View) : BaseViewHolder<TaltaZo>(itemView) {
    @JvmField
    var navigator: Navigator? = null
    @JvmField
    var service: TaltazoHttpApiService? = null

    private var taltazo: TaltaZo? = null

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectTaltazoCard(this)
    }

    override fun setup() {
        itemView.setOnClickListener {
            val item = taltazo ?: return@setOnClickListener
            // Only statuses 7, 11 and 12 react to a tap; any other status, such as 3 or 6, is
            // ignored.
            when (item.status) {
                STATUS_REJECTED -> navigator?.openBuyTaltazo(itemView.context, item.id)
                // A dispatched tag is not opened here. The request is posted on the default
                // EventBus with the tag id, for whatever subscriber shows the confirm dialog.
                STATUS_DISPATCHED -> EventBus.getDefault().post(DetailEvent("open_attach_taltazo_dialog", item.id))
                STATUS_CONFIRMED -> navigator?.openTaltazoDetail(itemView.context, item.id)
            }
        }
    }

    override fun bind(item: TaltaZo) {
        taltazo = item
        val context = itemView.context
        itemView.findViewById<TextView>(R.id.taltazo_vehicle_number_tv).text =
            VehicleFragmentDataManager.getCurrentInstance().getVehicleById(item.assignedTo)?.vehicleNumber
        itemView.findViewById<TextView>(R.id.taltazo_serial_number_tv).text = item.serialNumber
        itemView.findViewById<TextView>(R.id.taltazo_status_tv).text = context.getString(
            when (item.status) {
                3, 6 -> R.string.under_verification
                STATUS_DISPATCHED -> R.string.taltazo_dispatched_message
                STATUS_CONFIRMED -> R.string.taltazo_confirmed_message
                STATUS_REJECTED -> R.string.rejected
                else -> R.string.taltazo_applied_message
            }
        )
    }

    companion object {
        private const val STATUS_DISPATCHED = 7
        private const val STATUS_CONFIRMED = 11
        private const val STATUS_REJECTED = 12
    }
}
