/*
 * Shows a full-screen loader while a payment status request is repeated, then leaves the activity
 * once a response says to stop. The arguments set by newInstance decide which check runs when the
 * view is inflated: an invoice check, a transaction check, or a UPI check built from a unique id,
 * amount and intent response. The fragment reacts to MessageException events on the EventBus. It
 * registers in onStart and unregisters in onDetach. Each success event either sends the same
 * request again after three seconds or opens the response's deep link and finishes the activity.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import android.os.Bundle
import android.view.View
import com.ixlevio.R
import com.ixlevio.common.animation.indicators.LoadingIndicatorView
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusBody
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import app.common.ErrorReporter
import app.data.factory.Navigator
import app.di.root.PgResponseValidator
import app.di2.ServiceLocator
import app.errors.MessageException
import app.map.marker.ToastHelper
import app.repo.inject.DashboardRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.BaseFragment

class CheckPaymentLoadingFragment : BaseFragment() {
    @Inject
    lateinit var httpService: DashboardRepository

    /**
     * Set right after the first request is sent, so screenTime counts from then.
     */
    var startTime: Long = 0L
    /**
     * Reset on every onStart, so timeSinceStart covers only the latest visible stretch.
     */
    private var onStartTime: Long = 0L
    var screenTime: Long = 0L
    /**
     * Becomes true only on the back-pressed event and is cleared before each finish, so the logged
     * value shows a back press with no later final result.
     */
    var isBackPressed: Boolean = false

    /**
     * Filled from arguments only on the UPI path and reused when that check is repeated.
     */
    var intentResponse: String? = null
    var amount: Int? = null
    var uniqueId: String? = null

    val THREE_SECONDS = 3000L

    companion object {
        const val UNIQUE_ID = "UNIQUE_ID"
        const val INTENT_RESPONSE = "INTENT_RESPONSE"
        const val AMOUNT = "PG_AMOUNT"
        const val PG_RESPONSE_OBJ = "PG_RESPONSE_OBJ"
        const val TRANSACTION_ID = "transactionId"
        const val TALTAZO_INVOICE_ID = "taltazoInvoiceId"
        /**
         * A non-blank transaction id wins and the UPI values are dropped. Otherwise the UPI values
         * are stored only when all are valid. If neither holds, the bundle stays empty and no
         * request is ever sent.
         */
        fun newInstance(
            transactionId: String?,
            uniqueId: String?,
            amount: Int?,
            intentResponseStr: String?
        ): CheckPaymentLoadingFragment {
            val fragment = CheckPaymentLoadingFragment()
            fragment.arguments = Bundle().apply {
                if (!transactionId.isNullOrBlank()) putString(TRANSACTION_ID, transactionId)
                else if (isValidPgParams(uniqueId, amount, intentResponseStr)) {
                    putString(UNIQUE_ID, uniqueId)
                    putString(INTENT_RESPONSE, intentResponseStr)
                    // amount is non-null here because isValidPgParams has just checked it.
                    putInt(AMOUNT, amount!!)
                }
            }
            return fragment
        }

        /**
         * An amount of 0 or an empty intentResponse still passes; only a null or blank uniqueId or
         * a null amount or intentResponse fails.
         */
        fun isValidPgParams(uniqueId: String?, amount: Int?, intentResponse: String?) =
            intentResponse != null && amount != null && (uniqueId.isNullOrBlank()
                .not())

        /**
         * The id is stored unchecked, so a null or blank id falls through to the other checks in
         * onFragmentViewInflated.
         */
        fun newInstance(taltazoInvoiceId: String?) = CheckPaymentLoadingFragment().apply {
            arguments = Bundle().apply {
                putString(TALTAZO_INVOICE_ID, taltazoInvoiceId)
            }
        }
    }


    fun logScreenEvent() {
        screenTime = System.currentTimeMillis() - startTime
        EventLogger.trackEventWithProperties(
            eventName = AnalyticsEvents.loaderEventName(),
            properties = AnalyticsEventBuilder()
                .putBoolean(AnalyticsEvents.backPressedKey(), isBackPressed)
                .putLong(AnalyticsEvents.screenTimeKey(), screenTime)
                .putString(AnalyticsEvents.sessionIdKey(), AnalyticsTracker.getSessionId())
                .putLong(
                    AnalyticsEvents.timeSinceStartKey(),
                    System.currentTimeMillis() - onStartTime
                )
        )
        // The session id is replaced after the event is sent, so the event carries the previous
        // id.
        AnalyticsTracker.setSessionId("PG Transaction Loader")
    }

    override fun setViewId(): Int {
        return R.layout.pg_checking_status_layout
    }

    override fun setupComponents() {
        // Injection must happen before onFragmentViewInflated uses httpService.
        ServiceLocator.getInstance().provideStatusRepository().inject(this)
    }

    override fun bindButterKnife(view: View) {
        getAppCompatActivity()?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN
        getAppCompatActivity()?.actionBar?.hide()
        getAppCompatActivity()?.supportActionBar?.hide()
        (activity as? DashboardActivity)?.hideToolbar()
    }

    override fun getScreenName(): String {
        return CheckPaymentLoadingFragment::class.java.simpleName
    }

    override fun onDetach() {
        super.onDetach()
        // Unregistering here rather than in onStop means events are still handled while the
        // fragment is stopped.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN delivery lets the handler touch views and finish the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageException) {
        when (event.message) {
            "CHECK_PG_STATUS_SUCCESS" -> {
                val checkStatusResponse = event.`object` as PgCheckStatusResponse
                if (!PgResponseValidator.instance.isCheckStatusValid(checkStatusResponse))
                    ErrorReporter.crashLogger.log(checkStatusResponse.toString())
                // Comparing with false sends a null flag to the else branch, the same as true.
                if (checkStatusResponse.stopHittingApi == false) {
                    // If the transaction id is missing, nothing is scheduled and the loader stays.
                    arguments?.getString(TRANSACTION_ID)?.let { transactionId ->
                        CoroutineScope(Dispatchers.IO).launch {
                            // Views can only be touched on the main thread, so the hide is posted
                            // there from the IO coroutine.
                            CoroutineScope(Dispatchers.Main).launch {
                                // The view may have been destroyed during the delay chain, so it
                                // is accessed only when still present.
                                view?.findViewById<LoadingIndicatorView>(R.id.progress_bar)?.hide()
                            }
                            delay(THREE_SECONDS)
                            // When this repeated request is answered, the fragment expects another
                            // CHECK_PG_STATUS_SUCCESS event, so the loop runs until stopHittingApi
                            // is not false.
                            httpService.checkPgStatus(transactionId)
                        }
                    }
                } else {
                    isBackPressed = false
                    // Only this branch shows the deep link through showMessageIfNotEmpty; the
                    // other two branches use generateNavIntent.
                    Navigator().showMessageIfNotEmpty(
                        context,
                        checkStatusResponse.deepLink,
                        false
                    )
                    activity?.finish()
                }
            }

            "CHECK_PG_UPI_STATUS_SUCCESS" -> {
                val checkStatusResponse = event.`object` as PgCheckStatusResponse
                if (!PgResponseValidator.instance.isCheckStatusValid(checkStatusResponse))
                    ErrorReporter.crashLogger.log(checkStatusResponse.toString())
                // The UPI fields are only set in onFragmentViewInflated. If they are invalid, the
                // else branch navigates even though stopHittingApi is false.
                if (checkStatusResponse.stopHittingApi == false && isValidPgParams(
                        uniqueId,
                        amount,
                        intentResponse
                    )
                ) {
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(THREE_SECONDS)
                        httpService.checkPgUpiStatus(
                            uniqueId!!,
                            PgCheckStatusBody(amount!!, intentResponse!!)
                        )
                    }
                } else {
                    isBackPressed = false
                    Navigator().generateNavIntent(
                        context,
                        checkStatusResponse.deepLink
                    )
                    activity?.finish()
                }
            }
            "CHECK_PG_STATUS_BACK_PRESSED" -> isBackPressed = true
            "CHECK_PG_STATUS_FAILED" -> {
                isBackPressed = false
                // On failure the event object is taken as the message text.
                ToastHelper.showShortToast((event.`object` as String))
                activity?.finish()
            }

            "CHECK_TALTAZO_PAYMENT_STATUS_SUCCESS" -> {
                val checkStatusResponse = event.`object` as PgCheckStatusResponse
                if (!PgResponseValidator.instance.isCheckStatusValid(checkStatusResponse))
                    ErrorReporter.crashLogger.log(checkStatusResponse.toString())
                if (checkStatusResponse.stopHittingApi == false) {
                    // Repeats the invoice check with the id from arguments; without one the loader
                    // just stays.
                    arguments?.getString(TALTAZO_INVOICE_ID)?.let {
                        CoroutineScope(Dispatchers.IO).launch {
                            CoroutineScope(Dispatchers.Main).launch {
                                view?.findViewById<LoadingIndicatorView>(R.id.progress_bar)?.hide()
                            }
                            delay(THREE_SECONDS)
                            httpService.checkTaltazoPaymentStatus(it)
                        }
                    }
                } else {
                    isBackPressed = false
                    Navigator().generateNavIntent(
                        context,
                        checkStatusResponse.deepLink
                    )
                    activity?.finish()
                }
            }
            "CHECK_TALTAZO_PAYMENT_STATUS_FAILED" -> {
                isBackPressed = false
                ToastHelper.showShortToast((event.`object` as String))
                activity?.finish()
            }

        }
    }


    override fun onFragmentViewInflated() {
        val transactionId = arguments?.getString(TRANSACTION_ID)
        val invoiceId = arguments?.getString(TALTAZO_INVOICE_ID)
        // The view exists here because this runs after inflation.
        view!!.findViewById<LoadingIndicatorView>(R.id.progress_bar).hide()
        // The invoice id is checked first. newInstance never stores both ids, so the order only
        // matters for hand-built arguments.
        when {
            !invoiceId.isNullOrBlank() -> httpService.checkTaltazoPaymentStatus(invoiceId)
            !transactionId.isNullOrBlank() -> httpService.checkPgStatus(transactionId)
            else -> {
                intentResponse = arguments?.getString(INTENT_RESPONSE)
                // getInt returns 0 for a missing key, so amount is never null here and validity
                // rests on uniqueId and intentResponse.
                amount = arguments?.getInt(AMOUNT)
                uniqueId = arguments?.getString(UNIQUE_ID)
                if (isValidPgParams(uniqueId, amount, intentResponse)) {
                    httpService.checkPgUpiStatus(
                        uniqueId!!,
                        PgCheckStatusBody(amount!!, intentResponse!!)
                    )
                }
            }
        }
        startTime = System.currentTimeMillis()
    }

    override fun onStart() {
        super.onStart()
        onStartTime = System.currentTimeMillis()
        // The check avoids a double registration when the fragment is started again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so one fragment can log several loader events.
        logScreenEvent()
    }
}
