/*
 * Hosts a payment or general web page in a PaymentWebHelper, taking the page either from intent
 * extras or from a deep link. On a plain launch, onCreate reads the extras and sets the layout. On
 * a deep-link launch, onStart runs deepLink once, and the page is built only when a DeeplinkEvent
 * carrying "web_view" arrives and setPageData supplies the url and title. onViewReady then builds
 * the web helper and toolbar from those fields. The event bus is live only between onStart and
 * onStop, and that same window is timed for the page-exit analytics event.
 */
package com.ixlevio.webview

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.ixlevio.R
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.EventLogger
import ui.base.BaseActivity
import app.data.factory.Navigator
import app.ui.view.MenuHelper
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import app.map.marker.ToastHelper
import app.deeplink.DeeplinkEvent
import app.deeplink.DeeplinkRouter
import f.k.web.CloseWebViewEvent
import f.k.web.PaymentWebHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebViewActivity : BaseActivity() {
    private var url: String? = null
    /**
     * Being lateinit, it stays unset on a deep-link launch until setPageData runs, so onViewReady
     * and setupToolbar must not run before then.
     */
    private lateinit var title: String
    private var amount: Double? = null
    private var startTime: Long = 0
    private var postData: String? = null
    private var webViewHolder: PaymentWebHelper? = null
    /**
     * Keeps deepLink to one run per activity instance, because onStart repeats each time the
     * screen comes back from the background.
     */
    private var deepLinkHandled = false

    override fun onViewReady(view: View) {
        setToolbarTitle(title, true)
        webViewHolder = PaymentWebHelper(view, url, postData, amount)
        setupToolbar()
    }

    private fun getPageDetails() {
        url = intent.getStringExtra("url")
        title = intent.getStringExtra("title") ?: getString(R.string.app_name)
        postData = intent.getStringExtra("post_data")
        // The default of -1.0 means amount is never null after this call, and only a positive
        // value makes the back key show the payment-failed toast.
        amount = intent.getDoubleExtra("amount", -1.0)
    }

    private fun deepLink() {
        val data = intent.data
        // Only intents whose host contains the app's deep-link host string are routed; any other
        // intent data is ignored here.
        if (data != null && data.host?.contains(getString(R.string.ixlevio_deeplink_host)) == true) {
            val handler = data.getQueryParameter("handler")

            if (handler?.contains("chrome") == true) {
                Navigator.openUrlInCustomTab(this, false, data.getQueryParameter("url"), null)
                finish()
            }
            DeeplinkRouter.openWebView(intent)
        }
    }

    /**
     * url and title are assigned before setContentLayout because onViewReady reads both when it
     * builds the toolbar and the PaymentWebHelper.
     */
    fun setPageData(url: String, name: String) {
        this.url = url
        this.title = name
        setContentLayout(R.layout.web_view_layout, R.id.parent_coordinator_layout)
    }


    fun setupToolbar() {
        val toolbar = getToolbar()
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            toolbar.title = title
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            toolbar.setNavigationOnClickListener { onBackPressed() }
            MenuHelper.configureToolbarMenu(toolbar)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing or blank host marks a normal launch, so the page is built from extras right
        // away; deep-link launches skip this and wait for a DeeplinkEvent.
        if (intent?.data?.host.isNullOrBlank()) {
            getPageDetails()
            setContentLayout(R.layout.web_view_layout, R.id.parent_coordinator_layout)
        }
        applyStatusBarColor()
    }

    private fun applyStatusBarColor() {
        if (Build.VERSION.SDK_INT > 20) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back steps through the web history first; the screen closes only when there is none left
                    if (
                        webViewHolder?.getWebView()?.let {
                            // Returning null rather than false sends a missing helper, a missing
                            // web view and an empty history into the same close branch below.
                            if (it.canGoBack()) {
                                it.goBack()
                                true
                            } else {
                                null
                            }
                        } == null
                    ) {
                        if (amount != null && amount!! > 0)
                            ToastHelper.showShortToast(getString(R.string.payment_failed))
                        finish()
                    }

                    // The back press is consumed on ACTION_DOWN whether it moved back in the
                    // history or closed the screen.
                    return true
                } else super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onRefresh() {
    }

    override fun onRetry() {
    }

    public override fun onStart() {
        super.onStart()
        // Paired with reportPageExit in onStop, so each visible period is timed on its own.
        startTime = System.currentTimeMillis()
        registerEventBus(this)
        if (!deepLinkHandled) {
            deepLinkHandled = true
            deepLink()
        }
    }

    private fun reportPageExit() {
        val pageExitEvent = AnalyticsEvents.getPageExitEvent()
        // Time spent is the current time minus startTime; for example, a start at 10000 ms and a
        // stop at 25000 ms report 15000.
        AnalyticsTracker.trackEventWithProps(
            pageExitEvent, EventLogger.getSessionId(), AnalyticsEventBuilder().withValue(
                AnalyticsEvents.getTimeSpentKey(),
                System.currentTimeMillis() - startTime
            )
        )
        // The session id is reset to a fixed value after the report, so later events are logged
        // under it.
        EventLogger.setSessionId("Top Stories")
    }

    public override fun onStop() {
        super.onStop()
        reportPageExit()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkReceived(eventBus: CloseWebViewEvent) {
        when (eventBus.message) {
            "CLOSE_WEB_VIEW" -> {
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkReceived(eventBus: DeeplinkEvent) {
        if (eventBus.message == "web_view") {
            // The object must be a Uri with non-empty url and title query parameters; anything
            // else leaves the page unchanged.
            val uri = eventBus.`object` as? Uri
            val url = uri?.getQueryParameter("url")
            val title = uri?.getQueryParameter("title")
            if (!url.isNullOrEmpty() && !title.isNullOrEmpty()) {
                setPageData(url, title)
            }
        }
    }


}
