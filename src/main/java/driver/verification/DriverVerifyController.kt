/*
 * Runs a driver verification screen: a WebView loads a licence lookup page, injected jQuery hides
 * the page's own layout, and the results are read back into native views. Control runs in a loop.
 * When a page finishes, hidePageChrome hooks the page's Check control, so a click calls the
 * bridge's makeToast, which posts a run_data_scrap_task event. The main-thread subscriber then
 * injects the scraping script, which reports back through logData. A result whose details contain
 * Current is kept and shown; any other result posts the event again and scrapes once more.
 */
package driver.verification

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ixlevio.R

import app.analytics3.AnalyticsTracker2
import app.common.animation.BounceInterpolator
import app.concurrent.BackgroundExecutor
import app.deeplink.model.LinkInfo
import app.di.members.PermissionsManager
import app.map.marker.ToastHelper
import app.ui.binding.DriverScrapBinding
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.ui.view.unregisterEventBus

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * This handles all view logic related to webview
 * @param context Add Context.
 * @param binding Binding of the driver verification view
 * @param url Url loaded initially, if any
 */
class DriverVerifyController constructor(var context: Context, val binding: DriverScrapBinding, url: String?) {
    private val tag: String = DriverVerifyController::class.java.name
    /**
     * Holds the last scraped result. It is set only by logData when the details contain Current,
     * and read by showScrapResultView and onSubmitClicked, so neither may run before such a scrape
     * has happened.
     */
    private lateinit var afterScrapConfig: LinkInfo

    /**
     * Order matters here. The bus is registered before anything can post. The bridge and client
     * are attached before the first loadUrl, because WebView only exposes an added interface to
     * pages loaded afterwards, and the client must already be in place to see the first page start
     * and finish.
     */
    init {
        // Register Event Bus
        registerEventBus(this)
        // Enable JavaScript and attach the bridge
        setupWebView()
        // Attach client to webview
        setupWebViewClient()
        // Load initial url
        loadInitialUrl(url)
        setupClickListeners()
    }

    /**
     * Play tick animation
     */
    private fun playTickAnimation() {
        // The disc bounces using the bounce_animation resource; when the bounce ends, the tick
        // icon is rotated to the configured angle over the configured duration.
        val rotate = AnimationUtils.loadAnimation(context, R.anim.bounce_animation)
        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                binding.driverVerificationLayout.tickIcon.animate().rotation(context.resources.getInteger(R.integer.tick_image_rotation_angle).toFloat()).setDuration(context.resources.getInteger(R.integer.tick_image_rotation_duration).toLong()).start()
            }

            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {}
        })
        // Amplitude and frequency come from integer resources, so the bounce can be tuned without
        // code changes.
        rotate.interpolator = BounceInterpolator(context.resources.getInteger(R.integer.tick_image_rotation_amplitude),
                context.resources.getInteger(R.integer.tick_image_rotation_frequency))
        binding.driverVerificationLayout.discImage.startAnimation(rotate)
    }


    /**
     * Dynamically show/hide loading indicator
     */
    private fun showLoading(show: Boolean) {
        // The spinner and the page are kept mutually exclusive: true shows only the spinner, false
        // shows only the page.
        binding.progressBar.setVisibilityState(show)
        binding.webTnc.setVisibilityState(!show)
    }


    /**
     * Setup web view client to listen page load
     * */
    private fun setupWebViewClient() {
        binding.webTnc.webViewClient = object : WebViewClient() {
            // Every finished load, including reloads, injects the layout-hiding script and the
            // Check hook again, because injected page state is lost on each navigation.
            override fun onPageFinished(view: WebView, url: String) {
                showLoading(false)
                hidePageChrome()
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                showLoading(true)
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView,
                                         request: WebResourceRequest,
                                         error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Only a failure of the page itself triggers a reload; failed images, scripts or
                // other subresources are ignored.
                if (request.isForMainFrame) {
                    reloadWebView()
                }
            }
        }
    }


    /**
     * Swaps the page for the result panel and fills it from afterScrapConfig. The save controls
     * show only when driver permissions exist and are writable, so null permissions hide them. The
     * validity line joins actionUrl and description with one space.
     */
    private fun showScrapResultView() {
        playTickAnimation()
        binding.afterScrapView.show()
        binding.driverVerificationLayout.saveLayout.setVisibilityState(PermissionsManager.getDriverPermissions()?.isWritable == true)
        binding.driverVerificationLayout.addDriverText.setVisibilityState(PermissionsManager.getDriverPermissions()?.isWritable == true)
        binding.webTnc.hide()
        binding.progressBar.hide()
        binding.driverVerificationLayout.statusText.text = afterScrapConfig.appName
        binding.driverVerificationLayout.nameText.text = afterScrapConfig.title
        binding.driverVerificationLayout.validityText.text = afterScrapConfig.actionUrl + " " + afterScrapConfig.description
        binding.driverVerificationLayout.lastTransactionPlace.text = afterScrapConfig.imageUrl
        binding.driverVerificationLayout.licenseNumber.text = afterScrapConfig.category
        binding.driverVerificationLayout.dobText.text = afterScrapConfig.label
        AnalyticsTracker2.trackEvent("Verify_Driver_Scrap_Success")
    }

    /**
     * Setup click listeners
     * */
    private fun setupClickListeners() {
        binding.driverVerificationLayout.verifyDriverText.setOnClickListener(::onVerifyAgainClicked)
        binding.driverVerificationLayout.manageDriverCard.setOnClickListener(::onAddDriverClicked)
        binding.driverVerificationLayout.buttonLayout.button.setOnClickListener(::onSubmitClicked)
        binding.driverVerificationLayout.imageFrame.setOnClickListener(::onTncClicked)
    }

    /**
     * Show the entered phone number in place of the save layout
     * */
    fun showPhoneNumberInput() {
        binding.driverVerificationLayout.phoneNumberLayout.show()
        // Copies the typed number as a snapshot, so later edits to the input are not reflected in
        // the phone view.
        binding.driverVerificationLayout.phoneNumberText.text = binding.driverVerificationLayout.numberInput.text.toString()
        binding.driverVerificationLayout.saveLayout.hide()
        binding.driverVerificationLayout.addDriverText.hide()
    }

    /**
     * Check that the entered phone number has 10 characters
     */
    private fun isPhoneNumberValid(): Boolean {
        // Counts characters, not digits: any ten characters pass, so "98765 4321" passes, while an
        // empty or nine-character input fails.
        return binding.driverVerificationLayout.numberInput.text.toString().length == 10
    }

    /**
     * Handle webview completion callback
     * @param event WebViewError. event contains message to run command.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmitButtonClicked(event: WebViewError) {
        // Only run_data_scrap_task is handled here; other messages on this event type, such as
        // open_driver_page or save_driver, are ignored.
        if (event.message == "run_data_scrap_task") {
            AnalyticsTracker2.trackEvent("Verify_Driver_Click_Submit")
            // The script hides several tables and headers and reads status, name, issue date, last
            // transaction and validity dates from fixed rows and columns of the second and fourth
            // tables. It takes the licence number and birth date from the form inputs, then passes
            // all nine values to logData. A change to the page's table layout moves what these
            // selectors pick up.
            binding.webTnc.loadUrl("javascript:$('.ui-outputpanel > .table:nth-child(5)').css(\"display\",\"none\");\n$('.ui-datatable-tablewrapper > table').css(\"display\",\"none\");\n$('.borderstyle,.header-main,.vahan-footer-section').css({'display':'none'});\n$('.font-bold:contains(\"Class\")').css(\"display\",\"none\");\n$('.ui-outputpanel > .table:nth-child(4) tr td:first-child').css(\"display\",\"none\");var Details = $('.ui-outputpanel > .table:nth-child(2) tr').text();var LicenseStatus = $('.ui-outputpanel > .table:nth-child(2) tr:first-child td:last-child').text();\nvar Name = $('.ui-outputpanel > .table:nth-child(2) tr:nth-child(2) td:last-child').text();\nvar DateOfIssue = $('.ui-outputpanel > .table:nth-child(2) tr:nth-child(3) td:last-child').text();var LastTransactionAt = $('.ui-outputpanel > .table:nth-child(2) tr:nth-child(4) td:last-child').text();var StartDate = $('.ui-outputpanel > .table:nth-child(4) tr:nth-child(1) td:nth-child(2)').text();var EndDate = $('.ui-outputpanel > .table:nth-child(4) tr:nth-child(1) td:nth-child(3)').text();var LicenseNumber = $('.input').val();var DateOfBirth = $('.ui-calendar input').val();app.logData(Details,LicenseStatus,Name,DateOfIssue,LastTransactionAt,StartDate,EndDate,LicenseNumber,DateOfBirth);")
        }
    }

    /**
     * Configure all webview related properties.
     */
    private fun setupWebView() {
        // JavaScript must be enabled for both the javascript: URLs and the bridge. The bridge is
        // registered under the name app, which every injected script calls.
        binding.webTnc.settings.javaScriptEnabled = true
        binding.webTnc.addJavascriptInterface(DriverScrapBridge(), "app")
    }

    /**
     * Load initial url of Web view
     */
    private fun loadInitialUrl(url: String?) {
        // A null url loads nothing, so the WebView stays empty until something else loads a page.
        if (url != null) {
            binding.webTnc.loadUrl(url)
        }
    }

    /**
     * Hide the page's navigation, header and footer and hook the check button.
     */
    private fun hidePageChrome() {
        // The nav rule is set through cssText with !important, so the page's own styles cannot
        // show it again.
        binding.webTnc.loadUrl("javascript:$('.skip-navigation-section,.logo-header-section,.navbar>.container,.vahan-footer-section,.navigation-background-nav,.navbar-header,.navbar-default,.borderstyle,.header-main').css({'display':'none'});\n$('nav').css('cssText',\"display: none !important;\" );")
        // Binds a click handler to every span containing Check. Passing a function to text runs it
        // once per #mymain element, and each run calls makeToast, which starts a scrape.
        binding.webTnc.loadUrl("javascript:$('span:contains(\"Check\")').click(function () {\n$( \"#mymain\" ).text(function( index ) {\napp.makeToast(\"Toast displayed\");});\n});")
    }


    /**
     * Unregister from the event bus and stop the disc animation
     */
    fun unregisterEvents() {
        // Callers must invoke this when the screen goes away, so the subscriber stops receiving
        // events and the disc animation is released.
        unregisterEventBus(this)
        binding.driverVerificationLayout.discImage.clearAnimation()
    }

    /**
     * Reload webview.
     */
    private fun reloadWebView() {
        binding.webTnc.reload()
    }

    /**
     * Function to verify driver again
     */
    private fun retryVerification() {
        // Restores the state from before the result was shown. The reload fires onPageStarted and
        // onPageFinished again, which shows the spinner and reinstalls the page hooks. The save
        // controls follow the same permission check as the result panel.
        binding.driverVerificationLayout.discImage.clearAnimation()
        reloadWebView()
        binding.webTnc.show()
        binding.afterScrapView.hide()
        binding.driverVerificationLayout.phoneNumberLayout.hide()
        binding.driverVerificationLayout.saveLayout.setVisibilityState(PermissionsManager.getDriverPermissions()?.isWritable == true)
        binding.driverVerificationLayout.addDriverText.setVisibilityState(PermissionsManager.getDriverPermissions()?.isWritable == true)
        AnalyticsTracker2.trackEvent("Verify_Driver_Again_Verify")
    }


    /**
     * Post event for scrap task.
     */
    private fun postScrapTaskEvent() {
        // Going through the bus with a MAIN subscriber moves the scrape injection to the main
        // thread, since bridge methods are called on a WebView background thread.
        EventBus.getDefault().post(WebViewError("run_data_scrap_task"))
    }

    /**
     * JavaScript bridge exposed to the page as "app"
     */
    inner class DriverScrapBridge {
        /**
         * Receives the nine scraped values. Only methods marked JavascriptInterface are callable
         * from the page, so onScrapDelayEnd can only be reached from Kotlin.
         */
        @JavascriptInterface
        fun logData(details: String, status: String, name: String, DateOfIssue: String, LastTransactionAt: String, StartDate: String, EndDate: String, LicenseNumber: String, DateOfBirth: String) {
            // Only a current licence is shown as result; otherwise scraping is run again
            if (details.contains("Current")) {
                unregisterEventBus(this)
                // Values go into LinkInfo in this fixed order, with EndDate before StartDate.
                // showScrapResultView reads them back through LinkInfo's properties, so both
                // places must change together.
                afterScrapConfig = LinkInfo(status, name, DateOfIssue, LastTransactionAt, EndDate, StartDate, LicenseNumber, DateOfBirth)
                BackgroundExecutor({ onScrapDelayEnd() }, true)
            } else {
                postScrapTaskEvent()
            }
        }

        fun onScrapDelayEnd() {
            showScrapResultView()
        }

        @JavascriptInterface
        fun makeToast(message: String) {
            // The message argument is ignored: any call, whatever its text, starts a scrape.
            postScrapTaskEvent()
        }
    }

    /**
     * Verify driver again on click
     */
    private fun onVerifyAgainClicked(view: View) {
        retryVerification()
    }

    /**
     * Open driver page on button click
     */
    private fun onAddDriverClicked(view: View) {
        // Only announces the request on the bus; opening the page is left to whatever subscribes
        // to open_driver_page.
        EventBus.getDefault().post(WebViewError("open_driver_page"))
        AnalyticsTracker2.trackEvent("Verify_Driver_Manage_Driver")
    }

    /**
     * Post save driver event with the entered number on submit click
     */
    private fun onSubmitClicked(view: View) {
        // An invalid number shows a short toast and posts nothing.
        if (isPhoneNumberValid()) {
            AnalyticsTracker2.trackEvent("Verfiy_Driver_Number_Submit")
            // The number is written into the shared result before posting, so one save_driver
            // event carries both the scraped data and the number.
            afterScrapConfig.tag = binding.driverVerificationLayout.numberInput.text.toString()
            EventBus.getDefault().post(afterScrapConfig.let { WebViewError("save_driver", it) })
        } else {
            ToastHelper.showShortToast(context.getString(R.string.correct_number_enter))
        }
    }

    /**
     * Play tick animation on image click
     */
    private fun onTncClicked(view: View) {
        // Tapping the image only replays the animation and leaves the verification state
        // unchanged.
        playTickAnimation()
    }
}
