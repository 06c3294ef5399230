/*
 * Shows the result of a payment status check as a dialog and reports what the user did there to
 * analytics. onCreateView inflates the binding and then calls initViews. initViews fills the
 * layout through showStatus, picking one of three layouts from the numeric status, and wires the
 * two click handlers. showStatus also sets eventStatus, which support-click tracking and the
 * screen event logged on onStop both read. The screen event's time spent runs from the last
 * onStart. When source equals "buy_taltazo_status_tray", the copy, the analytics source and the
 * session label change, and a refresh notification is posted on destroy.
 */
package app.di.root

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.dashboard.moneyrequest.PgEvents
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.di.common.base.BaseDialogFragment
import app.core.manager.RatingManager
import app.data.factory.Navigator
import app.di2.ServiceLocator
import app.map.marker.DateFormatter
import app.ui.binding.TransactionStatusDialogBinding
import org.greenrobot.eventbus.EventBus

/**
 * response supplies every value shown (status, amount, epoch, transaction id, vehicle number,
 * support phone). source is only ever compared with the literal "buy_taltazo_status_tray".
 */
class TransactionStatusFragment(val response: PgCheckStatusResponse? = null, val source: String? = null) :
    BaseDialogFragment() {

    private lateinit var transactionStatusBinding: TransactionStatusDialogBinding
    /**
     * lateinit, so reading it before it is assigned, as onSupportClick does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityNavigator: Navigator
    private var startTime = 0L
    /**
     * Written only by showStatus. It stays null when the response or its status is null, or when
     * the status matches none of the four handled TxnStatus values.
     */
    var eventStatus: String? = null
        private set


    private fun onSupportClick(view: View) {
        // Sends the status the dialog ended up showing, so support taps can be told apart by
        // processing, success or failure.
        trackEvent(AnalyticsKeys.supportClickEvent(), eventStatus)
        activityNavigator.openDialer(requireActivity(), response?.pgSupportPhone)
    }

    private fun onPassbookClick(view: View) {
        // Passbook taps are tracked with a null status, unlike support taps.
        trackEvent(AnalyticsKeys.passbookClickEvent(), null);
        dismiss()
        // The same screen label is saved and then passed to the rating check, which runs after the
        // dialog is dismissed.
        RatingManager.saveScreen("YES_PASSBOOK")
        RatingManager.showRatingIfEligible(
            requireActivity(),
            "YES_PASSBOOK"
        )
    }

    override fun initViews() {
        ServiceLocator.getInstance().buildNetworkComponent()
            .inject(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            transactionStatusBinding.secondaryButtonText.setTextAppearance(R.style.ProcessingTextLarge)
        } else {
            // for < API level 23
            transactionStatusBinding.secondaryButtonText.setTextAppearance(
                context,
                R.style.ProcessingTextLarge
            )
        }
        // The status is converted with toInt before it is compared with the TxnStatus enumValue
        // integers. A null response or status skips showStatus, leaving the inflated layout as it
        // is.
        response?.status?.let { showStatus(it.toInt()) }
        transactionStatusBinding.brandTitle.setOnClickListener { onSupportClick(it) }
        transactionStatusBinding.leftIcon.setOnClickListener { onPassbookClick(it) }
    }

    private fun showStatus(status: Int) {
        // INITIATED and DELAYED share the processing layout, so both are reported as
        // PgEvents.VALUE_PROCESSING.
        if (status == TxnStatus.INITIATED.enumValue || status == TxnStatus.DELAYED.enumValue) {
            transactionStatusBinding.rightIcon.setImageResource(R.drawable.ic_processing_orange)
            transactionStatusBinding.secondaryButtonText.setText(getString(R.string.transaction_processing))
            transactionStatusBinding.titleText.setText(
                getString(
                    R.string.txn_delayed_amount_txt,
                    response?.amount?.toString()
                )
            )
            transactionStatusBinding.messageText.setText(
                java.lang.String.format(
                    "%s",
                    DateFormatter.formatEpoch(response?.txnEpoch?.toString())
                )
            )
            // Under the taltazo source, the processing note names the amount and the vehicle
            // number. Any other source gets the generic processing message.
            transactionStatusBinding.primaryButtonText.setText(
                if (source == "buy_taltazo_status_tray") getString(
                    R.string.taltazo_payment_processing,
                    response?.amount?.toString(),
                    response?.vehicle_number
                ) else getString(R.string.txn_proc_msg)
            )
            // Builds text such as the txn_id_text string, then ":", then the id. A null txnId is
            // formatted by %s as the text "null".
            transactionStatusBinding.amountText.setText(
                java.lang.String.format(
                    "%s%s%s",
                    getString(R.string.txn_id_text),
                    ":",
                    response?.txnId
                )
            )
            eventStatus = PgEvents.VALUE_PROCESSING
        } else if (status == TxnStatus.SUCCEEDED.enumValue) {
            transactionStatusBinding.rightIcon.setImageResource(R.drawable.ic_green_fill_tick)
            transactionStatusBinding.secondaryButtonText.setText(getString(R.string.transaction_succes))
            transactionStatusBinding.titleText.setText(
                if (source == "buy_taltazo_status_tray") getString(
                    R.string.taltazo_payment_success,
                    response?.amount?.toString(),
                    response?.vehicle_number
                ) else getString(
                    R.string.txn_success_amount_text,
                    response?.amount?.toString()
                )
            )
            transactionStatusBinding.messageText.setText(
                java.lang.String.format(
                    "%s",
                    DateFormatter.formatEpoch(response?.txnEpoch?.toString()))
            )
            // On success the primary text is hidden, whereas the processing and failure branches
            // fill it with a message.
            transactionStatusBinding.primaryButtonText.visibility = View.GONE
            transactionStatusBinding.amountText.setText(
                java.lang.String.format(
                    "%s%s%s",
                    getString(R.string.txn_id_text),
                    ":",
                    response?.txnId
                )
            )
            // Success and failure recolour the status heading. The processing branch keeps only
            // the text appearance set in initViews.
            transactionStatusBinding.secondaryButtonText.setTextColor(resources.getColor(R.color.successtextgreen))
            eventStatus = PgEvents.VALUE_SUCCESS

        } else if (status == TxnStatus.FAILED.enumValue) {
            transactionStatusBinding.rightIcon.setImageResource(R.drawable.ic_failure_large)
            transactionStatusBinding.secondaryButtonText.setText(getString(R.string.transaction_failed))

            transactionStatusBinding.titleText.setText(
                if (source == "buy_taltazo_status_tray") getString(
                    R.string.taltazo_payment_failed,
                    response?.amount?.toString(),
                    response?.vehicle_number
                ) else getString(R.string.txn_failed_amt_text, response?.amount?.toString())
            )
            transactionStatusBinding.messageText.setText(
                java.lang.String.format(
                    "%s",
                    DateFormatter.formatEpoch(response?.txnEpoch?.toString()))
            )
            transactionStatusBinding.primaryButtonText.setText(getString(R.string.txn_fail_msg))
            transactionStatusBinding.amountText.setText(
                java.lang.String.format(
                    "%s%s%s",
                    getString(R.string.txn_id_text),
                    ":",
                    response?.txnId
                )
            )
            transactionStatusBinding.secondaryButtonText.setTextColor(resources.getColor(R.color.errortext_red))
            eventStatus = PgEvents.VALUE_FAILED
        }
    }

    override fun onStart() {
        super.onStart()
        // Reset on every start, so each visible stretch of the dialog is timed on its own.
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so a dialog that is stopped and restarted logs one screen event per
        // stop.
        logScreenEvent()
    }

    override fun resetState() {}
    /**
     * The view comes from the binding inflated in onCreateView, not from this id.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The taltazo tray source switches both the event source and the session label; every other
     * source, including null, is reported as the payment gateway tray.
     */
    fun logScreenEvent() {
        var eventSource: String = AnalyticsKeys.pgStatusTraySource()
        if (source == "buy_taltazo_status_tray") {
            eventSource = AnalyticsKeys.taltazoStatusTraySource()
        }
        // Time spent is the stop time minus startTime. For example, a start at 10,000 ms and a
        // stop at 13,500 ms gives 3,500.
        EventLogger.trackEventWithProps(
            AnalyticsKeys.screenViewEvent(), AnalyticsTracker.getSessionId(),
            AnalyticsEventBuilder().withSourceAndStatus(eventSource, eventStatus).withTiming(
                AnalyticsKeys.timeSpentKey(), System.currentTimeMillis() - startTime
            )
        )

        // The session id is read for the event above before it is replaced here, so the new label
        // only applies to events sent later.
        if (source == "buy_taltazo_status_tray") {
            AnalyticsTracker.setSessionId("Taltazo Transaction Status Tray")
        } else {
            AnalyticsTracker.setSessionId("PG Transaction Status Tray")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to be assigned before initViews, because initViews and showStatus reach
        // the views only through this lateinit field.
        transactionStatusBinding = TransactionStatusDialogBinding.inflate(inflater)
        setView(transactionStatusBinding.root)
        initViews()
        return view
    }

    /**
     * Posting from onDestroy tells listeners to refresh taltazo banner and campaign data once the
     * dialog is gone, and only for the taltazo tray source.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Any other source, including null, posts nothing.
        if (source == "buy_taltazo_status_tray") {
            EventBus.getDefault()
                .post(TaltazoManagerNotifier("fetch_taltazo_banner_and_campaign_data"))
        }
    }

    /**
     * Uses the same source choice as logScreenEvent, but sends through AnalyticsTracker to the
     * FLURRY service with the status supplied by the caller.
     */
    private fun trackEvent(eventName: String, status: String?) {
        var eventSource: String = AnalyticsKeys.pgStatusTraySource()
        if (source == "buy_taltazo_status_tray") {
            eventSource = AnalyticsKeys.taltazoStatusTraySource()
        }

        AnalyticsTracker.trackEvent(
            eventName,
            AnalyticsEventBuilder().withSourceAndStatus(
                eventSource, status
            ),
            AnalyticsTracker.Service2.FLURRY
        )
    }

    companion object {

    }
}
