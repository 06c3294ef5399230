package f.k.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.ErrorReporter
import app.data.factory.Navigator
import app.prefs.PreferenceStore
import app.ui.view.setVisibilityState
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixlevio.R
import com.ixlevio.common.animation.indicators.LoadingIndicatorView
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus

class PaymentWebHelper(private val rootView: View, private val url: String?, val postData: String?, val amount: Double?) {
    /**
     * Matched with contains in the url intercept and with startsWith in shouldOverrideUrlLoading;
     * its order_id parameter chooses the status screen.
     */
    private val statusUrl = "https://fleet.example/pg_check_status"
    private val applyTaltazoUrl = "https://www.fleet.example/razorpay/apply_taltazo"
    /**
     * Holds no scheme; isMobikwikRequest splits it at the first slash into host fleet.example and
     * path /expenses/payments/mobikwik.
     */
    private val mobikwikUrl = "fleet.example/expenses/payments/mobikwik"
    private val authHeader = "Authorization"
    private val orderIdParam = "order_id"
    private val invoiceIdParam = "invoice_id"
    /**
     * Set by the first status or apply_taltazo match and never cleared here, so later matches are
     * consumed without navigating again.
     */
    private var urlHandled = false

    /**
     * The settings and client must be in place before loadPayment, so the first page already has
     * JavaScript and interception.
     */
    init {
        configureWebView()
        setupWebViewClient()
        loadPayment()
    }

    /**
     * Nothing loads when url is null, and an amount of -1.0 is handled like a null amount, so
     * loadUrlOrPost is used.
     */
    fun loadPayment() {
        url?.let { url ->
            if (amount != null && amount != -1.0)
                loadUrlWithHeaders(buildPaymentUrl(url, amount), getAuthHeaders())
            else
                loadUrlOrPost(url, postData)
        }
    }

    fun buildPaymentUrl(url: String, amount: Double): String {
        return String.format("%s%s%s%s%s%s", url, "?", "amount=", amount.toString(), "&", "showMobile=true")
    }

    fun getAuthHeaders(): Map<String, String> {
        // The token is read again on each call, so the map holds the current value under the
        // Authorization key only.
        val headers = HashMap<String, String>()
        val token = PreferenceStore.getDefault().getString("authentication_token", "")
        headers[authHeader] = token
        return headers
    }

    // Re-sends payment page requests with the auth header; the response is not handed to the WebView
    private fun sendAuthorizedRequest(url: String?): WebResourceResponse? {
        try {
            val client = OkHttpClient()
            // Only URLs shaped like buildPaymentUrl output, containing amount and showMobile and
            // on the constructor url's host, are sent; this blocks until the response arrives.
            url?.takeIf { it.contains("amount") && it.contains("showMobile") && isPaymentHost(it) }?.let {
                val builder = Request.Builder().url(it)
                val token = PreferenceStore.getDefault().getString("authentication_token", "")
                FirebasePerfOkHttpClient.execute(client.newCall(builder.addHeader(authHeader, token).build()))
            }
        } catch (e: Exception) {
            // Failures are reported, not rethrown, so the WebView still goes on loading the URL
            // itself.
            ErrorReporter.reportException(e)
        }
        return null
    }

    private fun isPaymentHost(requestUrl: String): Boolean {
        // Returns false when the constructor url is null or has no host; the host comparison
        // ignores case.
        val paymentHost = url?.let { Uri.parse(it).host } ?: return false
        return Uri.parse(requestUrl).host.equals(paymentHost, ignoreCase = true)
    }

    private fun isMobikwikRequest(uri: Uri): Boolean {
        val host = uri.host ?: return false
        val mobikwikHost = mobikwikUrl.substringBefore('/')
        // Accepts the bare host or any subdomain; the dot before the suffix rejects a host such as
        // otherfleet.example.
        if (!host.equals(mobikwikHost, ignoreCase = true) && !host.endsWith(".$mobikwikHost", ignoreCase = true)) return false
        return (uri.path ?: "").startsWith(mobikwikUrl.substring(mobikwikHost.length))
    }

    fun loadUrlOrPost(url: String, postData: String?) {
        // Null postData gives a plain GET; otherwise the body is sent as a POST in UTF-8.
        if (postData == null)
            loadUrl2(url)
        else
            postUrl(url, postData)
    }

    fun postUrl(url: String, postData: String): Unit = getWebView().postUrl(url, postData.encodeToByteArray())

    fun loadUrlWithHeaders(url: String, headers: Map<String, String>) {
        getWebView().loadUrl(url, headers)
    }

    fun loadUrl2(url: String) {
        getWebView().loadUrl(url)
    }

    fun getWebView(): WebView {
        // Looked up by id on every call rather than cached, so rootView must contain R.id.web_tnc
        // whenever any method runs.
        return rootView.findViewById<WebView>(R.id.web_tnc)
    }

    fun configureWebView() {
        getWebView().settings.apply {
            useWideViewPort = true
            javaScriptEnabled = true
            userAgentString = ""
        }
    }

    fun setupWebViewClient() {
        getWebView().webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                setLoading(true)
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                // WebViewClient's default request overload passes the request on to the url
                // overload below, which acts only at or below LOLLIPOP, so each request is handled
                // by one branch.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (isMobikwikRequest(request.url)) {
                        // Puts the stored token into this request's header map for URLs that
                        // isMobikwikRequest accepts.
                        request.requestHeaders?.put(authHeader, PreferenceStore.getDefault().getString("authentication_token", ""))
                        "Referer : " + request.requestHeaders
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                "shouldInterceptRequest : " + url
                // The status and apply_taltazo URLs are caught here as well; urlHandled makes only
                // the first match, here or in shouldOverrideUrlLoading, navigate.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    when {
                        (url?.contains(statusUrl) == true && !urlHandled) -> {
                            urlHandled = true
                            // Takes the text between the first and second equals sign, e.g.
                            // pg_check_status?order_id=123 yields 123.
                            onStatusUrl(view, url.toString().split("=")[1])
                        }
                        (url?.contains(applyTaltazoUrl) == true && !urlHandled) -> {
                            urlHandled = true
                            onApplyTaltazoUrl(view, url.toString().split("=")[1])
                        }
                    }
                    return sendAuthorizedRequest(url)
                }
                return null
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The WebView cannot load this scheme, so the link is rebuilt as an https send
                // link aimed at the com.whatsapp package and true is returned.
                if (url.startsWith("whatsapp://")) {
                    view.findViewById<WebView>(R.id.web_tnc).stopLoading()
                    val uri = Uri.parse(url)
                    try {
                        val text = uri.getQueryParameter("text")
                        val number = uri.getQueryParameter("phone")
                        val pm = view.context.packageManager
                        val sendIntent = Intent(Intent.ACTION_VIEW)
                        try {
                            // The phone number is inserted as it is, while the text is URL-encoded
                            // as UTF-8.
                            val toNumber = "https://api.whatsapp.com/send?phone=$number&text=" + URLEncoder.encode(text, "UTF-8")
                            sendIntent.setPackage("com.whatsapp")
                            sendIntent.data = Uri.parse(toNumber)
                            // The activity starts only when one resolves; otherwise nothing opens.
                            if (sendIntent.resolveActivity(pm) != null) view.context.startActivity(sendIntent)
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    } catch (e: ActivityNotFoundException) {
                        // WhatsApp missing: open its store page, falling back to the web store
                        try {
                            view.context.startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + "com.whatsapp")))
                        } catch (anfe: Exception) {
                            view.context.startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + "com.whatsapp")))
                        }
                    }
                    return true
                } else if (url.startsWith(statusUrl)) {
                    "should not load $url"
                    val uri = Uri.parse(url)
                    // urlHandled is set even when order_id is missing; then nothing opens and
                    // later status URLs are ignored.
                    if (!urlHandled) {
                        urlHandled = true
                        uri?.getQueryParameter(orderIdParam)?.let { orderId ->
                            onStatusUrl(view, orderId)
                        }
                    }
                    return true
                } else if (url.startsWith(applyTaltazoUrl)) {
                    "url.startsWith $url"
                    val uri = Uri.parse(url)
                    if (!urlHandled) {
                        urlHandled = true
                        // Follows the same one-shot rule as the status branch, reading invoice_id.
                        uri?.getQueryParameter(invoiceIdParam)?.let { invoiceId ->
                            onApplyTaltazoUrl(view, invoiceId)
                        }
                    }
                    return true
                }
                // Other URLs are loaded explicitly and true is returned, so the WebView does not
                // load them a second time.
                view.loadUrl(url)
                return true
            }

            fun onApplyTaltazoUrl(view: WebView?, invoiceId: String?) {
                // Navigation comes first, then EventBus subscribers get a CloseWebViewEvent with a
                // fixed message.
                Navigator().openTaltazoPaymentStatus(view?.context, invoiceId)
                EventBus.getDefault().post(CloseWebViewEvent("CLOSE_WEB_VIEW"))
            }

            fun onStatusUrl(view: WebView?, orderId: String?) {
                Navigator().openPaymentStatus(view?.context, orderId)
                EventBus.getDefault().post(CloseWebViewEvent("CLOSE_WEB_VIEW"))
            }

            override fun onPageFinished(view: WebView, url: String) {
                setLoading(false)
                super.onPageFinished(view, url)
            }
        }
    }

    fun setLoading(loading: Boolean) {
        // The indicator and the WebView always have opposite visibility, so the page stays hidden
        // while it loads.
        rootView.findViewById<LoadingIndicatorView>(R.id.progress_bar).apply {
            setVisibilityState(loading)
        }
        getWebView().apply {
            setVisibilityState(!loading)
        }
    }

    companion object
}
