/*
 * The constructor attaches its own vertical list to the container, registers for lifecycle events
 * and fills the list at once. refresh clears the list and adds one clickable TextView per wallet
 * from WalletDataManager. A click posts a DetailEvent on the default EventBus instead of
 * navigating directly. The ON_DESTROY callback empties the list.
 */
package app.dashboard.wallet

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle
import app.core.home.config.events.DetailEvent
import app.data.managers.WalletDataManager
import app.map.marker.AmountFormatter
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus

/**
 * The home feed's wallet cards: one row per wallet the user has, with its name and balance; a tap opens the
 * wallet's passbook. Rebuilt by refresh once the wallets are stored.
 */
class WalletCardsController(container: ViewGroup, lifecycle: Lifecycle) : LifecycleObserver {

    private val list = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }

    /**
     * The list is attached before the first refresh, so the rows built there appear in the
     * container right away.
     */
    init {
        container.addView(list)
        lifecycle.addObserver(this)
        refresh(container)
    }

    fun refresh(container: ViewGroup) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        list.removeAllViews()
        // A null dataList leaves the list empty. A type other than "0" or "1", or a null type,
        // falls back to the yes_wallet_balance label.
        WalletDataManager.getInstance().dataList?.forEach { wallet ->
            val name = when (wallet.type) {
                "0" -> R.string.fuel_wall_bal
                "1" -> R.string.ppd_wall_bal
                else -> R.string.yes_wallet_balance
            }
            list.addView(TextView(container.context).apply {
                text = "${context.getString(name)}  ${context.getString(R.string.rupee_str, AmountFormatter.format(wallet.balance))}"
                setPadding(24, 16, 24, 16)
                setOnClickListener {
                    // The type string becomes the event's argument: "1" gives 1, and a null or
                    // non-numeric type gives 0.
                    EventBus.getDefault().post(DetailEvent("open_wallet_passbook", wallet.type?.toIntOrNull() ?: 0))
                }
            })
        }
    }

    /**
     * Removes the rows when the owner is destroyed, so the list no longer holds views that carry
     * the click listeners.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        list.removeAllViews()
    }
}
