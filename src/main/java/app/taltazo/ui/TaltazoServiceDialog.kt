/*
 * Fills a service dashboard dialog that promotes taltazo with a title, subtitle, description, icon
 * and an order-now primary button. When any taltazos are applied or rejected, it also adds a
 * tertiary button showing those counts. bindContent does all the setup, and the counts are read
 * inside a coroutine on the dialog's lifecycleScope. Order now logs an analytics event, opens the
 * request form through navigator and closes. The status button logs an event, posts
 * "open_taltazo_list" on EventBus and closes.
 */
package app.taltazo.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker2
import app.data.factory.Navigator
import app.di2.ServiceLocator
import com.ixlevio.R
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class TaltazoServiceDialog : ServiceDashboardDialog() {
    @JvmField
    var navigator: Navigator? = null

    override fun getAnalyticsKey(): String {
        return AnalyticsEvents.AnalyticsKeys.taltazoDialogKey
    }

    override fun bindContent() {
        // Runs appComponent injection on this dialog before any content is bound.
        registerBus()
        setTitle(requireContext().getString(R.string.get_upto_5_3_cashback))
        showSubtitle(getString(R.string.save_upto_1300_per_vehicle))
        showDescription(getString(R.string.go_cashless_and_enjoy_hassle_free_payments))

        showIcon(
            R.drawable.ic_taltazo_popup
        )
        showFooterViews()
        setPrimaryButtonAllCaps()
        showPrimaryButton(
            getString(R.string.order_now)
        ) { onBuyClick(
            it
        ) }
        showSeparator()
        // The count lookups run in a coroutine tied to the dialog's lifecycle, so the tertiary
        // button is added from inside it, not in step with the views above.
        lifecycleScope.launch {
            val appliedCount =
                TaltaZoDataManager.getInstance().appliedTaltazoCount()
            val rejectedCount =
                TaltaZoDataManager.getInstance().rejectedTaltazoCount()
            var rejectedText = ""
            var appliedText = ""
            if (rejectedCount != 0) {
                rejectedText =
                    getString(R.string.rejected) + "(" + rejectedCount + ")"
            }
            if (appliedCount != 0) {
                appliedText =
                    getString(R.string.under_verification) + "(" + appliedCount + ")"
            }

            // For example, applied 2 and rejected 0 give "X(2), ", which becomes "X(2)". Both
            // non-zero keep "X(2), Y(1)", and both zero give ", ", which becomes an empty string.
            var buttonText = "$appliedText, $rejectedText"
            // Drop the separator unless both counts are shown
            if (rejectedCount == 0 || appliedCount == 0) {
                buttonText = buttonText.replace(", ", "")
            }
            // The tertiary button appears only when at least one count is non-zero, since the text
            // is otherwise empty.
            if (buttonText != ", " && !TextUtils.isEmpty(buttonText)) {
                showTertiaryButton(buttonText
                ) { openTaltazoList(
                    it
                ) }
            }
        }
    }

    /**
     * Only logs an analytics event with a request type; it does not open anything or dismiss the
     * dialog.
     */
    override fun onPrimaryAction() {
        val properties = Bundle()
        properties.putString("Request_Type", getString(R.string.buy_gps))
        AnalyticsTracker2.logEvent("Dash_dialogue_close", properties)
    }

    private fun onBuyClick(view: View) {
        val properties = Bundle()
        properties.putString("Request_Type", getString(R.string.buy_taltazo))
        AnalyticsTracker2.logEvent("Dash_dialogue_order_now", properties)
        // If navigator is null, no form opens, but the dialog is still dismissed below.
        navigator?.openRequestForm(context, R.string.buy_taltazo, analyticsParams)
        dismiss()
    }

    private fun openTaltazoList(view: View) {
        // Logs first, then posts the notifier, then closes. Opening the list is left to whoever
        // subscribes to this message.
        AnalyticsTracker2.logPlainEvent("Dialog_Taltazo_Status")
        EventBus.getDefault().post(
            TaltazoManagerNotifier("open_taltazo_list")
        )
        dismiss()
    }

    fun registerBus() {
        ServiceLocator.getInstance().appComponent.inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): TaltazoServiceDialog {
            return TaltazoServiceDialog()
        }
    }
}
