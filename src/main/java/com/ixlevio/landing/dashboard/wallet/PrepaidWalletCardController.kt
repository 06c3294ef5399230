/*
 * Supplies BaseWalletViewController with the prepaid card's texts, icon and two tap actions. Each
 * action builds a fresh Navigator and uses the base class's context.
 */
package com.ixlevio.landing.dashboard.wallet

import android.view.View
import app.data.factory.Navigator
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.wallet.Wallet

/**
 * The prepaid wallet's balance card: load money opens the bank-transfer details (wallet type 0 of
 * the load-money screen), a tap on the card opens the prepaid wallet passbook (type 1).
 */
class PrepaidWalletCardController(rootView: View, wallet: Wallet) : BaseWalletViewController(rootView, wallet) {

    override fun getLoadMoneyText(): String = context.getString(R.string.load_money_title)

    override fun getWalletName(): String = context.getString(R.string.ppd_wall_bal)

    override fun getWalletMarkResId(): Int = R.drawable.ic_prepaid_card_1

    /**
     * The Int picks the load-money screen's mode: 0 here, while YesWalletCardController passes 2
     * to the same screen.
     */
    override fun onLoadMoneyAction() = Navigator().openLoadMoneyRequest(context, 0)

    override fun onRootAction() = Navigator().openWalletPassbook(context, 1)
}
