/*
 * Binds a CardItem into three text views and passes taps to an optional callback. The click
 * listener is set once in setup and reads the card field, which bind replaces on every rebind, so
 * a recycled row always reports the card it shows now. A tap before any bind does nothing.
 */
package com.ixlevio.fuel

import android.view.View
import android.widget.TextView
import app.di2.ServiceLocator
import app.taltazo.ui.CardItem
import app.ui.loadmore.BaseViewHolder
import app.vehicle.manager.VehicleFragmentDataManager
import com.bumptech.glide.request.RequestOptions
import com.ixlevio.R

/**
 * One prepaid card in the list: the vehicle it is linked to, its card number and balance. A tap
 * hands the card to the callback.
 */
class PrepaidCardViewHolder(
    itemView: View,
    private val callback: ((CardItem) -> Unit)?
) : BaseViewHolder<CardItem>(itemView) {

    @JvmField
    var imageLoader: RequestOptions? = null

    private var card: CardItem? = null

    init {
        ServiceLocator.getInstance().appComponent.injectPrepaidCardViewHolder(this)
    }

    override fun setup() {
        itemView.setOnClickListener { card?.let { callback?.invoke(it) } }
    }

    override fun bind(item: CardItem) {
        card = item
        itemView.findViewById<TextView>(R.id.taltazo_vehicle_number_tv).text =
            VehicleFragmentDataManager.getCurrentInstance().getVehicleById(item.vehicleIdList)?.vehicleNumber
        itemView.findViewById<TextView>(R.id.taltazo_serial_number_tv).text = item.cardNumber
        // The balance is formatted to two decimals before it goes into the rupee_str resource, so
        // 1234.5 becomes "1234.50".
        itemView.findViewById<TextView>(R.id.taltazo_status_tv).text =
            itemView.context.getString(R.string.rupee_str, String.format("%.2f", item.balance))
    }
}
