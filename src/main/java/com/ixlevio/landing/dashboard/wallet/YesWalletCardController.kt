/*
 * Fills the same BaseWalletViewController hooks as PrepaidWalletCardController, with its own
 * strings but the same card drawable. Only the Int codes passed to Navigator differ.
 */
package com.ixlevio.landing.dashboard.wallet

import android.view.View
import app.data.factory.Navigator
import com.ixlevio.R
import com.ixlevio.landing.dashboard.model.wallet.Wallet

/**
 * The taltazo (Yes) wallet's balance card: add money opens the payment gateway flow (wallet type 2
 * of the load-money screen), a tap on the card opens its passbook.
 */
class YesWalletCardController(rootView: View, wallet: Wallet) : BaseWalletViewController(rootView, wallet) {

    override fun getLoadMoneyText(): String = context.getString(R.string.add_money)

    override fun getWalletName(): String = context.getString(R.string.yes_wallet_balance)

    override fun getWalletMarkResId(): Int = R.drawable.ic_prepaid_card_1

    override fun onLoadMoneyAction() = Navigator().openLoadMoneyRequest(context, 2)

    /**
     * This passes 2 for the passbook as well as for load money, while the prepaid card opens
     * passbook type 1.
     */
    override fun onRootAction() = Navigator().openWalletPassbook(context, 2)
}
