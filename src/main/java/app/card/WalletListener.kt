/*
 * Callback contract for reacting when a wallet is added or updated.
 */
package app.card

import com.ixlevio.landing.dashboard.model.wallet.Wallet

interface WalletListener {
    fun onWalletAdded(wallet: Wallet)
    fun onWalletUpdated(wallet: Wallet)
}
