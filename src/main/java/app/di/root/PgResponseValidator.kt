/*
 * Checks that parsed payment-gateway responses carry every field the app reads, and turns a
 * payment callback intent into a status response. Each is*Valid method returns true only when all
 * of its listed fields are non-null, so callers can check first and then read those fields.
 * parseCallbackIntent reads query parameters from the intent's data URI. If a number fails to
 * convert, it shows a toast, reports the raw values through reportParseError and returns null.
 */
package app.di.root

import android.content.Intent

import app.common.ErrorReporter
import app.map.marker.ToastHelper
import app.ui.view.getLocalizedString

import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.AddMoneySuccessResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgAddMoneyNoEntityResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgResponseNew
import com.ixlevio.notification.MetaData

object PgResponseValidator {

    /**
     * Returns the object itself, so instance and PgResponseValidator are the same singleton.
     */
    val instance: PgResponseValidator get() = this

    fun isAddMoneyResponseValid(addMoneyResponse: AddMoneySuccessResponse): Boolean {
        return addMoneyResponse.run {
            transactionAmount != null &&
                    feeDetails != null &&
                    requestMethod != null &&
                    requestUrl != null
        }
    }

    fun isMetaValid(meta: MetaData): Boolean {
        return meta.run {
            amount != null &&
                    pgSupportPhone != null &&
                    status != null &&
                    txnEpoch != null &&
                    txnId != null &&
                    type != null
        }
    }

    fun isCheckStatusValid(checkStatusResponse: PgCheckStatusResponse): Boolean {
        return checkStatusResponse.run {
            stopHittingApi != null &&
                    amount != null &&
                    deepLink != null &&
                    pgSupportPhone != null &&
                    status != null &&
                    txnEpoch != null &&
                    txnId != null
        }
    }

    fun isNoEntityValid(pgAddMoneyNoEntityResponse: PgAddMoneyNoEntityResponse): Boolean {
        return pgAddMoneyNoEntityResponse.run {
            errorEnum != null &&
                    maxAmount != null &&
                    message != null
        }
    }

    fun isPgResponseValid(pgresponse: PgResponseNew): Boolean {
        return pgresponse.run {
            // The account content checked is taken from the second account detail
            val content = accountDetails?.getOrNull(1)?.content
            // A details list with fewer than two entries gives null content and fails. Because &&
            // short-circuits, lastTxnDetails.processing and amount are reached only after
            // lastTxnDetails has passed its non-null check.
            accountDetails != null &&
                    lastTxnDetails != null &&
                    pgDailyLimit != null &&
                    pgStatus != null &&
                    pgSupportPhone != null &&
                    pgTransferrableAmount != null &&
                    yapAccountBalance != null &&
                    content?.active != null &&
                    content?.accountName != null &&
                    content?.accountNumber != null &&
                    content?.accountType != null &&
                    content?.bankName != null &&
                    content?.ifscCode != null &&
                    lastTxnDetails.processing != null &&
                    lastTxnDetails.amount != null
        }
    }

    fun reportParseError(amount: String?, status: String?, txnEpoch: String?, exception: Exception) {
        // Pairs are not separated; for example, amount "12a", status "1" and epoch "99" give
        // "<exception>:<amount label>-12astatus-1txn_epoch-99", with null values printed as null.
        val message: String = String.format(
            "%s%s%s%s%s%s%s%s%s%s%s",
            exception.toString(),
            ":",
            getLocalizedString(R.string.amount_small_text),
            "-",
            amount,
            "status",
            "-",
            status,
            "txn_epoch",
            "-",
            txnEpoch
        )
        // Wrapped in a RuntimeException so the report carries the composed message.
        ErrorReporter.reportError(RuntimeException(message))
    }

    fun parseCallbackIntent(intent: Intent): PgCheckStatusResponse? {
        val baseActivity = LocoApplication.getInstance()
        try {
            // A missing parameter yields null without throwing, while a non-numeric value throws
            // NumberFormatException and lands in the catch block. The parameter name comes from
            // the same string resource used there.
            val amount: Double? = intent.data?.getQueryParameter(baseActivity.getString(R.string.amount_small_text))?.toDouble()
            val status: Int? = intent.data?.getQueryParameter("status")?.toInt()
            val supportNum: String? = intent.data?.getQueryParameter("pg_support_phone")
            val timestamp: Long? = intent.data?.getQueryParameter("txn_epoch")?.toLong()
            val vehicleNum: String? = intent.data?.getQueryParameter("vehicle_number")
            val txnId: String? = intent.data?.getQueryParameter("txn_id")
            // Absent means false; the result is null only when the intent has no data URI.
            val fromNotification: Boolean? = intent.data?.getBooleanQueryParameter("from_notification", false)
            val requestId: String? = intent.data?.getQueryParameter("request_id")

            // stopHittingApi is always true and deepLink always null here, so isCheckStatusValid
            // returns false for a response built this way.
            return PgCheckStatusResponse(
                amount = amount,
                deepLink = null,
                pgSupportPhone = supportNum,
                status = status,
                stopHittingApi = true,
                txnEpoch = timestamp,
                txnId = txnId,
                vehicleNumber = vehicleNum,
                fromNotification = fromNotification,
                requestId = requestId,
            )
        } catch (e: Exception) {
            ToastHelper.showShortToastRes(R.string.some_err_occ)
            // Re-reads the raw strings so the report shows the value that failed to convert.
            val amount = intent.data?.getQueryParameter(baseActivity.getString(R.string.amount_small_text))
            val status = intent.data?.getQueryParameter("status")
            val timestamp = intent.data?.getQueryParameter("txn_epoch")
            reportParseError(
                amount = amount,
                status = status,
                txnEpoch = timestamp,
                exception = e
            )
        }
        // Reached only after a parse failure.
        return null
    }
}
