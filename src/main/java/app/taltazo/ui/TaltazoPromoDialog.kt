package app.taltazo.ui

import app.analytics3.AnalyticsTracker2
import app.data.factory.Navigator
import app.di2.ServiceLocator
import com.ixlevio.R

/**
 * The marketplace dialog that offers Taltazo (the toll tag): what it is, and an order button that
 * opens the buy-Taltazo flow.
 */
class TaltazoPromoDialog : ServiceDashboardDialog() {

    lateinit var navigator: Navigator

    override fun bindContent() {
        ServiceLocator.getInstance().getAppComponent().injectTripView(this)
        setTitle(getString(R.string.buy_taltazo))
        showDescription(getString(R.string.taltazo_dialog_string))
        showIcon(R.drawable.ic_taltazo_1)
        setPrimaryButtonAllCaps()
        showPrimaryButton(getString(R.string.order_now)) {
            navigator.openBuyTaltazo(context, null)
            AnalyticsTracker2.trackEvent("Dash_Taltazo_Order_Now")
            dismiss()
        }
        showSeparator()
    }

    override fun onPrimaryAction() {
        AnalyticsTracker2.trackEvent("Dash_Taltazo_Close")
    }

    companion object {
        @JvmStatic
        fun newInstance() = TaltazoPromoDialog()
    }
}
