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
import app.map.marker.AmountFormatter
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R

/**
 * The card detail screen: the card's number and balance, the add-money action, and the passbook
 * and settings tabs. The card is the one whose id was injected as timestamp.
 */
class CardDetailController(private val context: Context, view: View) {

    @JvmField
    var timestamp: Long? = null
    lateinit var cardRepository: CardRepository
    @JvmField
    var fragmentManager: FragmentManager? = null
    lateinit var requestOptions: RequestOptions

    private var pager: ViewPager? = view.findViewById(R.id.card_pager)

    init {
        ServiceLocator.getInstance().getTripRepository().injectCardDetailController(this)
        val card = PrepaidCardDataManager.getInstance().getCardById(timestamp)
        view.findViewById<TextView>(R.id.card_number_text).text = card?.cardNumber
        view.findViewById<TextView>(R.id.card_balance_text).text =
            context.getString(R.string.rupee_s_str).format(AmountFormatter.format(card?.balance))
        view.findViewById<View>(R.id.card_add_money_button).setOnClickListener {
            fragmentManager?.let { AddMoneyDialog.newInstance("add_money").show(it, "add_money_dialog") }
        }
        fragmentManager?.let { fm ->
            pager?.adapter = CardPagerAdapter(fm)
            view.findViewById<TabLayout>(R.id.card_tabs).setupWithViewPager(pager)
        }
    }

    fun onDestroy() {
        pager?.adapter = null
        pager = null
    }
}
