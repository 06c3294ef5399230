/*
 * Shows a dialog that lists the fees from an add-money response and lets the user close it or go
 * on to the payment gateway. onCreateDialog inflates the layout, fills the fee list from the
 * response's fee details, writes the transaction amount and wires the two buttons. Both button
 * handlers log an analytics event and then dismiss. onStart records the open time and onStop
 * reports the elapsed time as a screen-time event, so the duration is only meaningful when each
 * stop follows a start.
 */
package app.di.root

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.dialog.BaseDialogFragment
import app.data.factory.Navigator

import com.ixlevio.R
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.AddMoneySuccessResponse

class ConvenienceFeeDialog(val response: AddMoneySuccessResponse? = null) :
    BaseDialogFragment() {

    /**
     * Set in onStart; logScreenEvent subtracts it from the current time, so it stays 0 until the
     * dialog first starts.
     */
    private var dialogOpenTime: Long = 0
    /**
     * Built once and used by the close button; it passes this dialog to onCloseClick.
     */
    private val closeListener = View.OnClickListener { v: View -> onCloseClick(this, v) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = activity!!.layoutInflater.inflate(
            R.layout.dialog_convinience_fee, LinearLayout(activity), false
        )
        val dialog = Dialog(view.context)
        dialog.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(false)
            setContentView(view!!)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // With a null response the fee list gets no adapter or layout manager, but the amount and
        // buttons are still set up.
        response?.apply {
            setupFeeList(view.findViewById(R.id.rec_conv_fee), feeDetails)
        }
        bindTransactionAmount(view)
        setupButtons(view)
        return dialog
    }

    fun setupFeeList(view: RecyclerView?, feeDetails: MutableList<AddMoneySuccessResponse.FeeDetail>?) {

        val feeDetailAdapter = FeeDetailAdapter(feeDetails)
        val linearLayoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)

        view?.layoutManager = linearLayoutManager
        view?.adapter = feeDetailAdapter
    }

    fun bindTransactionAmount(view: View?) {

        view?.findViewById<TextView>(R.id.tv_txn_amt)?.apply {
            // Joins title, colon, space, rupee sign and amount; for example, an amount of 500.0
            // gives "<title>: <rupee>500.0", and a null amount prints as the text null.
            text = String.format("%s%s %s%s", getString(R.string.trans_amt_title_txt),
                ":", getString(R.string.rupee),
                response?.transactionAmount?.toString())
        }
    }

    fun logEvent(eventName: String) {
        AnalyticsTracker.trackEvent(
            eventName,
            AnalyticsEventBuilder().registerSuperProperties(
                AnalyticsEvents.screenKey(),
                "PG payable amount pop up"
            ), AnalyticsTracker.Service2.FLURRY
        )
    }

    private fun onCloseClick(dialog: ConvenienceFeeDialog, view: View) {
        dialog.logEvent(AnalyticsEvents.convFeeDialogClosed())
        dialog.dismiss()
    }

    private fun onAddMoneyClick(dialog: ConvenienceFeeDialog, view: View) {
        dialog.logEvent(AnalyticsEvents.convFeeAddMoneyClicked())
        // The gateway opens only when both the response and its request URL are non-null;
        // otherwise the click just logs and dismisses.
        dialog.response?.let { res ->
            res.requestUrl?.let { url ->
                Navigator().openPaymentGateway(
                    dialog.context, url,
                    dialog.getString(R.string.payment_txt), res.transactionAmount
                )
            }
        }
        dialog.dismiss()
    }

    fun setupButtons(view: View?) {
        view?.findViewById<ImageView>(R.id.close_conv_dialog)?.setOnClickListener(closeListener)
        view?.findViewById<LocoButton>(R.id.txn_add_money)
            ?.setOnClickListener { v: View -> onAddMoneyClick(this, v) }
    }

    override fun getScreenName(): String? {
        return null
    }

    /**
     * Reports the time since dialogOpenTime under the current session id, and only then switches
     * the session id to this pop-up's name, so later events carry that name.
     */
    fun logScreenEvent() {
        EventLogger.trackEventWithProps(
            AnalyticsEvents.screenTimeEvent(),
            AnalyticsTracker.getSessionId(),
            AnalyticsEventBuilder().withDuration(
                AnalyticsEvents.timeSpentKey(),
                System.currentTimeMillis() - dialogOpenTime
            )
        )
        AnalyticsTracker.setSessionId("PG payable amount pop up")
    }

    override fun onStart() {
        super.onStart()
        // Each start resets the timer, so each stop reports only the latest visible stretch.
        dialogOpenTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        logScreenEvent()
    }
}
