package com.ixlevio.cards.controller

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.card.dialog.ChangeMobileNumberDialog
import app.card.dialog.ChangeVehicleDialog
import app.data.managers.PrepaidCardDataManager
import app.di2.ServiceLocator
import com.ixlevio.R

/**
 * The card settings tab: the number that gets the card's alerts, with actions to change it and to
 * change the card's vehicle.
 */
class CardSettingController(view: View) {

    @JvmField
    var timestamp: Long? = null
    @JvmField
    var fragmentManager: FragmentManager? = null
    lateinit var context: Context

    private var rootView: View? = view

    init {
        ServiceLocator.getInstance().getTripRepository().injectCardSettingController(this)
        val card = PrepaidCardDataManager.getInstance().getCardById(timestamp)
        val mobileText = view.findViewById<TextView>(R.id.card_mobile_text)
        mobileText.text = card?.notifyingNumber
        view.findViewById<View>(R.id.card_change_mobile_button).setOnClickListener {
            fragmentManager?.let { ChangeMobileNumberDialog.newInstance(mobileText).show(it, "change_mobile_dialog") }
        }
        view.findViewById<View>(R.id.card_change_vehicle_button).setOnClickListener {
            fragmentManager?.let { ChangeVehicleDialog.newInstance().show(it, "change_vehicle_dialog") }
        }
    }

    fun release() {
        rootView = null
    }
}
