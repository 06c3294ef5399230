/*
 * Thin view model over DashboardRepository with clipboard and analytics helpers. It keeps no state
 * of its own, and the repository is injected in init before any method can run.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.ViewModel
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.repo.inject.DashboardRepository
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import javax.inject.Inject

/**
 * Load-money screen: loads the gateway preferences (the result comes as a YES_WALLET_PG_PREF_*
 * event), copies account details to the clipboard and logs the screen view.
 */
class LoadMoneyRequestViewModel : ViewModel() {

    @Inject
    lateinit var dashboardRepository: DashboardRepository

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectLoadMoneyRequest(this)
    }

    fun getPgPreferences() = dashboardRepository.loadPgPreferences()

    /** Copies the text; viewId names the copied field for analytics. */
    fun copyText(text: String?, viewId: Int) {
        // Uses the application instance, so no activity context is needed or held.
        val context = LocoApplication.getInstance()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text puts an empty string on the clipboard, and the toast and event still follow.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
        ToastHelper.showShortToastRes(R.string.text_copied)
        // Goes only to Flurry; the copied text itself is not logged.
        AnalyticsTracker.trackEvent("copy_clicked", AnalyticsEventBuilder().put("view_id", viewId),
            AnalyticsTracker.Service2.FLURRY)
    }

    /**
     * The three flags and the time spent are logged as given, with the time spent under the shared
     * time-spent key.
     */
    fun sendScreenViewEvent(pgStatus: Int, transactionProcessing: Boolean, noLastTxn: Boolean, timeSpent: Long) {
        EventLogger.trackEventWithProperties(
            AnalyticsEvents.AnalyticsKeys.screenViewEvent(),
            AnalyticsEventBuilder()
                .put("pg_status", pgStatus)
                .putBoolean("transaction_processing", transactionProcessing)
                .putBoolean("no_last_transaction", noLastTxn)
                .putLong(AnalyticsEvents.AnalyticsKeys.timeSpentKey(), timeSpent)
        )
        AnalyticsTracker.setSessionId("Load Money")
    }
}
