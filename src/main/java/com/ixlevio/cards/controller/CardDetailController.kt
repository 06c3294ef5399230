/*
 * init runs in a fixed order: the ServiceLocator injection call, showCard, the add-money button,
 * the pager and tabs, and last the EventBus registration. Approved add or remove requests arrive
 * as events and go to cardRepository for the card in timestamp; the card-updated event then
 * redraws number and balance. onDestroy must be called when the screen goes, since EventBus holds
 * registered subscribers, and this view with them, until they unregister.
 */
package com.ixlevio.cards.controller

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.card.dialog.AddMoneyDialog
import app.card.pager.CardPagerAdapter
import app.cards.repository.CardRepository
import app.data.managers.PrepaidCardDataManager
import app.di2.ServiceLocator
import app.event.TransactionApprovedEvent
import app.map.marker.AmountFormatter
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.cards.model.CardTransactionRequest
import com.ixlevio.initlializer.notify.PrepaidCardManagerNotifier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The card detail screen: the card's number and balance, the add-money action, and the passbook
 * and settings tabs. The card is the one whose id was injected as timestamp; money added or removed
 * in AddMoneyDialog is sent for it, and the card is shown again once it is fetched anew.
 */
class CardDetailController(private val context: Context, private val view: View) {

    /**
     * Holds the card's id, read by showCard and both repository calls; a card not found leaves the
     * number blank.
     */
    @JvmField
    var timestamp: Long? = null
    /**
     * Read only in onTransactionApproved; an approved event that arrives before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cardRepository: CardRepository
    @JvmField
    var fragmentManager: FragmentManager? = null
    lateinit var requestOptions: RequestOptions

    private var pager: ViewPager? = view.findViewById(R.id.card_pager)

    init {
        ServiceLocator.getInstance().getTripRepository().injectCardDetailController(this)
        showCard()
        view.findViewById<View>(R.id.card_add_money_button).setOnClickListener {
            // fragmentManager is read at click time, so one set after init still opens the dialog;
            // while it is null, clicks do nothing.
            fragmentManager?.let { AddMoneyDialog.newInstance("add_money").show(it, "add_money_dialog") }
        }
        // The tabs are wired only here: if fragmentManager is null at this point, the pager gets
        // no adapter and the tabs stay empty.
        fragmentManager?.let { fm ->
            pager?.adapter = CardPagerAdapter(fm)
            view.findViewById<TabLayout>(R.id.card_tabs).setupWithViewPager(pager)
        }
        EventBus.getDefault().register(this)
    }

    private fun showCard() {
        val card = PrepaidCardDataManager.getInstance().getCardById(timestamp)
        view.findViewById<TextView>(R.id.card_number_text).text = card?.cardNumber
        view.findViewById<TextView>(R.id.card_balance_text).text =
            context.getString(R.string.rupee_s_str).format(AmountFormatter.format(card?.balance))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionApproved(event: TransactionApprovedEvent) {
        // For these two messages the event's object must be a CardTransactionRequest, or the cast
        // throws ClassCastException; other messages are ignored.
        when (event.message) {
            "add_money_user_approved" -> cardRepository.addMoney(timestamp, event.`object` as CardTransactionRequest)
            "remove_money_user_approved" -> cardRepository.removeMoney(timestamp, event.`object` as CardTransactionRequest)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardUpdated(event: PrepaidCardManagerNotifier) {
        if (event.message == "notify_single_prepaid_card_updated_success") showCard()
    }

    /**
     * Unregisters before releasing the pager, so no handler runs after teardown; later pager?.
     * calls then do nothing.
     */
    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        pager?.adapter = null
        pager = null
    }
}
