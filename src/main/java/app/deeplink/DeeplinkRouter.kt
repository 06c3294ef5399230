/*
 * Resolves an intent's link and hands it to a listener that posts a matching DeeplinkEvent. Each
 * open method pairs one listener with a failure handler. Most handlers log the link and a label to
 * the crash logger. openGeneral drops failures without logging.
 */
package app.deeplink

import android.content.Intent
import app.common.ErrorReporter
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import java.util.UUID

object DeeplinkRouter {

    var counter: Long? = 0L

    /**
     * Random for each process start, so only intents built in this run by DeeplinkHandler match
     * it. Intents from any earlier run still go through dynamic-link decoding.
     */
    internal val decodedLinkToken: String = UUID.randomUUID().toString()

    fun openWebView(intent: Intent) {
        resolveLink(
                intent,
                WebViewListener()
        ) {
            logFailedDeeplink(intent.data?.toString() ?: "", "Web Url Onfailure")
        }
    }


    fun openVehicleDetail(intent: Intent) {
        resolveLink(
                intent,
                VehicleDetailListener()
        ) {
            logFailedDeeplink(intent.data?.toString() ?: "", "vehicle details Onfailure")
        }
    }

    fun openWalletPassbook(intent: Intent) {
        resolveLink(
                intent,
                WalletListener()
        ) {
            logFailedDeeplink(intent.data?.toString() ?: "", "wallet passbook Onfailure")
        }
    }

    fun openServiceRequest(intent: Intent) {
        resolveLink(
                intent,
                ServiceRequestListener()
        ) {
            logFailedDeeplink(intent.data?.toString() ?: "", "Market request Onfailure")
        }
    }

    fun openKyc(intent: Intent) {
        resolveLink(
                intent,
                KycListener()
        ) {
            logFailedDeeplink(intent.data?.toString() ?: "", "Web Url Onfailure")
        }
    }

    private fun logFailedDeeplink(link: String, message: String) {
        ErrorReporter.crashLogger.recordException(
                RuntimeException(
                        "Failed deeplink : " + link + ", message : " + message
                )
        )
    }


    private fun ignoreFailure(e: Exception) {

    }

    fun openGeneral(intent: Intent) {
        resolveLink(
                intent,
                GeneralListener()
        ) {
            ignoreFailure(it)
        }
    }


    /**
     * The success listener runs at most once. When decoding succeeds but finds no pending link,
     * neither callback runs.
     */
    fun resolveLink(
            intent: Intent,
            onSuccess: DeeplinkListener,
            onFail: OnFailureListener
    ) {
        // Links already resolved by DeeplinkHandler skip dynamic-link decoding.
        if (intent.getStringExtra("DECODED_LINK") == decodedLinkToken) {
            onSuccess.onLink(intent.data)
            return
        }

        // Decoding is asynchronous, so the listener fires later on a Task callback, not before
        // this method returns.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener {
                    handleDynamicLink(
                            onSuccess, onFail, it
                    )
                }
                .addOnFailureListener(onFail)
    }

    private fun handleDynamicLink(
            onSuccess: DeeplinkListener,
            onFail: OnFailureListener,
            pendingDynamicLinkData: PendingDynamicLinkData?
    ) {
        // A null result means the intent held no dynamic link, so nothing is reported.
        if (pendingDynamicLinkData == null) {
            return
        }

        val deepLinkUri = pendingDynamicLinkData.link

        if (deepLinkUri != null) {
            onSuccess.onLink(deepLinkUri)
        } else {
            // Data that exists but has no link goes to the failure handler, with the data's
            // toString as the exception message.
            onFail.onFailure(Exception(pendingDynamicLinkData.toString()))
        }
    }
}
