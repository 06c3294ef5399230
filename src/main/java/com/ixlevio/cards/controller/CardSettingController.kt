/*
 * init runs the ServiceLocator injection call, shows the alert number for the card in timestamp,
 * wires the two buttons to dialogs, and registers with EventBus last. Approved changes come back
 * as events and go to cardRepository, and the card-updated event then redraws the number. release
 * must be called when the tab goes, or the bus keeps this controller registered.
 */
package com.ixlevio.cards.controller

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.card.dialog.ChangeMobileNumberDialog
import app.card.dialog.ChangeVehicleDialog
import app.cards.repository.CardRepository
import app.data.managers.PrepaidCardDataManager
import app.di2.ServiceLocator
import app.event.TransactionApprovedEvent
import com.ixlevio.R
import com.ixlevio.cards.model.MobileNumberChangeRequest
import com.ixlevio.initlializer.notify.PrepaidCardManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The card settings tab: the number that gets the card's alerts, with actions to change it and to
 * change the card's vehicle; the changes are sent for the card, and the number is shown again once
 * the card is fetched anew.
 */
class CardSettingController(view: View) {

    @JvmField
    var timestamp: Long? = null
    @JvmField
    var fragmentManager: FragmentManager? = null
    lateinit var context: Context
    lateinit var cardRepository: CardRepository

    private var rootView: View? = view
    /**
     * Looked up once; the change-mobile dialog is given this same TextView.
     */
    private val mobileText = view.findViewById<TextView>(R.id.card_mobile_text)

    init {
        ServiceLocator.getInstance().getTripRepository().injectCardSettingController(this)
        showNumber()
        view.findViewById<View>(R.id.card_change_mobile_button).setOnClickListener {
            // As with the vehicle button, fragmentManager is read at click time; while it is null,
            // the click does nothing.
            fragmentManager?.let { ChangeMobileNumberDialog.newInstance(mobileText).show(it, "change_mobile_dialog") }
        }
        view.findViewById<View>(R.id.card_change_vehicle_button).setOnClickListener {
            fragmentManager?.let { ChangeVehicleDialog.newInstance().show(it, "change_vehicle_dialog") }
        }
        EventBus.getDefault().register(this)
    }

    private fun showNumber() {
        mobileText.text = PrepaidCardDataManager.getInstance().getCardById(timestamp)?.notifyingNumber
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionApproved(event: TransactionApprovedEvent) {
        // Messages are matched as exact strings. Adding and changing a vehicle both go to
        // changeVehicle, and their object must be a Vehicle or the cast throws ClassCastException.
        // A null uniqueId sends null as the vehicle id.
        when (event.message) {
            "change_mobile_nunmber_user_approved" ->
                cardRepository.changeNotifyingNumber(timestamp, event.`object` as MobileNumberChangeRequest)
            "add_vehicle_user_approved", "change_vehicle_user_approved" ->
                cardRepository.changeVehicle(timestamp, (event.`object` as Vehicle).uniqueId?.toLong())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardUpdated(event: PrepaidCardManagerNotifier) {
        // Any other notifier message leaves the shown number as it is.
        if (event.message == "notify_single_prepaid_card_updated_success") showNumber()
    }

    fun release() {
        EventBus.getDefault().unregister(this)
        rootView = null
    }
}
