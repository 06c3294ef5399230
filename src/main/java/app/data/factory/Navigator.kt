/*
 * Every route builds an Intent and hands it to start. start returns when the context is null and
 * adds FLAG_ACTIVITY_NEW_TASK unless the context is an Activity, because the platform needs that
 * flag to start an activity from any other kind of context. The companion holds the static entry
 * points that Java calls and the shared start. Instance routes build intents through intent() and
 * the host helpers openDashboard and openUserProperty. Routes that expect a result call
 * startActivityForResult on an Activity or Fragment and match the request codes defined here.
 */
package app.data.factory

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.ixlevio.dashboard.moneyrequest.fragment.SelectPaymentModeFragment
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.deeplink.DeeplinkHandler
import app.di.network.session.LimitingTaltazoDescription
import app.format.LegalConstants
import app.model.TimeframeChart
import app.taltazo.ui.TaltazoDetailActivity
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.allvehiclemap.AllVehicleMapActivity
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.detailpages.DetailPageActivity
import com.ixlevio.documents.DocumentNavigationActivity
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.googlePlaces.GoogleAutocompleteActivity
import com.ixlevio.landing.landingdashboard.LandingActivity
import com.ixlevio.language.activity.SelectLanguageActivity
import com.ixlevio.reportIssue.ReportIssueActivity
import com.ixlevio.requestform.RequestFormActivity
import com.ixlevio.sensor.activities.FuelStatisticsActivity
import com.ixlevio.sensor.activities.FuelStatisticsChartLandscapeActivity
import com.ixlevio.sensor.activities.SensorInformationActivity
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.splash.SplashActivity
import com.ixlevio.taltazo.kycFlow.KYCActivity
import com.ixlevio.taltazo_new.BuyTaltazoActivity
import com.ixlevio.user.data.EnterOtpActivityLight
import com.ixlevio.user.data.UserPropertyActivity
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.user.login.SubLoginActivity
import com.ixlevio.user.profile.SelectUnitActivity
import com.ixlevio.user.resetPassword.ResetPasswordActivity
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.vehicle1.activity.VehicleIconDetailActivity
import com.ixlevio.wallet.vehicleSelection.VehicleSelectionActivity
import com.ixlevio.webview.WebViewActivity
import com.ixlevio.webview.drivinglicense.DrivingLicenseWebActivity

/**
 * Opens the app's screens and the system apps (dialer, mail, maps, share). Each route builds the
 * intent with the extras its target screen reads; screens hosted by DashboardActivity and
 * UserPropertyActivity are picked by the tag extra those hosts look up. A null context opens
 * nothing.
 */
class Navigator {

    companion object {
        /** Request code that the place-picker callers check in onActivityResult. */
        const val PLACES_REQUEST_CODE = 2779
        /**
         * The caller of openVehicleIconDetail matches this code in onActivityResult. Keep it
         * distinct from PLACES_REQUEST_CODE so one handler can tell the two results apart.
         */
        const val VEHICLE_DETAILS_REQUEST_CODE = 2780

        /**
         * Both login routes open SubLoginActivity and differ only in the sub_login_fragments value
         * that picks the inner screen.
         */
        @JvmStatic
        fun openNumberLogin(context: Context?) = openLogin(context, "number_login")

        @JvmStatic
        fun openUsernameLogin(context: Context?) = openLogin(context, "username_login")

        /**
         * With SINGLE_TOP, a SubLoginActivity already on top gets this intent in onNewIntent
         * instead of a second copy being stacked.
         */
        private fun openLogin(context: Context?, fragmentTag: String) {
            context ?: return
            context.startActivity(
                Intent(context, SubLoginActivity::class.java)
                    .putExtra("sub_login_fragments", fragmentTag)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or newTaskIfNeeded(context))
            )
        }

        /** Restarts the app from the splash, clearing the task. */
        @JvmStatic
        fun openSplashClearTask(context: Context?) {
            // CLEAR_TASK works only together with NEW_TASK, so both are set even from an Activity.
            // Every activity in the task finishes, and back cannot reach them.
            context ?: return
            context.startActivity(
                Intent(context, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }

        @JvmStatic
        fun openTermsOfService(context: Context?) {
            // The null check must come before getString, which needs the context to resolve the
            // title.
            context ?: return
            openGeneralWebView(context, LegalConstants.TERMS_OF_USE_URL, context.getString(R.string.terms_of_service))
        }

        @JvmStatic
        fun openGeneralWebView(context: Context?, url: String?, title: String?) {
            context ?: return
            // A null url or title is still put, as a null extra. Unlike openWebView, this route
            // sets no post_data.
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra("url", url)
                    .putExtra("title", title)
                    .addFlags(newTaskIfNeeded(context))
            )
        }

        /** Opens the url in the browser (or the app that handles it). */
        @JvmStatic
        fun openUrlInCustomTab(context: Context?, newTask: Boolean, url: String?, headers: Bundle?) {
            // Both checks run before Uri.parse, so nothing is started without a context or a
            // non-empty url.
            if (context == null || url.isNullOrEmpty()) return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Browser.EXTRA_HEADERS passes each entry of the bundle as an HTTP request header to a
            // browser that supports it. A null bundle adds no extra.
            headers?.let { intent.putExtra(android.provider.Browser.EXTRA_HEADERS, it) }
            // start also adds NEW_TASK for any context that is not an Activity, so newTask = false
            // only changes anything when the context is an Activity.
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            start(context, intent)
        }

        /**
         * An Activity returns 0 and keeps its own task stack. An application or service context
         * returns NEW_TASK, without which startActivity throws.
         */
        private fun newTaskIfNeeded(context: Context) =
            if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK

        /**
         * Adds the flag to the caller's intent, changing it, and then starts it.
         */
        private fun start(context: Context?, intent: Intent) {
            context ?: return
            intent.addFlags(newTaskIfNeeded(context))
            context.startActivity(intent)
        }
    }

    /**
     * Instance routes reuse the companion start, so the null rule and the new-task rule live in
     * one place.
     */
    private fun start(context: Context?, intent: Intent) = Companion.start(context, intent)

    /**
     * A null context yields a bare Intent with no component. start drops it, so routes can chain
     * extras without checking for null themselves.
     */
    private fun intent(context: Context?, target: Class<*>) = if (context == null) Intent() else Intent(context, target)

    // Splash and landing

    fun openSplash(context: Context?) =
        start(context, intent(context, SplashActivity::class.java))

    /** Sends a screen opened before the app was initialised back to the splash with its link. */
    fun openSplashWithBundle(context: Context?, source: Intent) =
        start(context, intent(context, SplashActivity::class.java).apply {
            // The original link becomes the splash intent's data, and all of the source's extras
            // are nested as one Bundle under targeted_intent_bundle. When the source has no
            // extras, that value is null.
            data = source.data
            putExtra("targeted_intent_bundle", source.extras)
        })

    fun openSplashWithTransition(activity: Activity?) {
        activity ?: return
        // Started directly on the activity, so no NEW_TASK is added.
        activity.startActivity(intent(activity, SplashActivity::class.java))
        // This must run right after startActivity to replace the default animation with a fade.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    fun openLanding(context: Context?) =
        start(context, intent(context, LandingActivity::class.java))

    fun openLandingWithBundle(context: Context?, bundle: Bundle?) =
        start(context, intent(context, LandingActivity::class.java).apply { bundle?.let { putExtras(it) } })

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a LandingActivity already in the task. It finishes the
     * activities above it and delivers the intent to onNewIntent instead of recreating the landing
     * screen.
     */
    fun openHome(context: Context?) =
        start(context, intent(context, LandingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))

    // Login, OTP, password

    fun openEnterOtp(context: Context?, number: String?, phoneId: Long?, source: String?) =
        start(context, intent(context, EnterOtpActivityLight::class.java)
            .putExtra("number", number)
            .putExtra("phone_id", phoneId ?: 0L)
            .putExtra("source", source))

    /**
     * SINGLE_TOP reuses a ResetPasswordActivity that is already on top.
     */
    fun openResetPassword(context: Context?, screen: String, extras: Bundle?) =
        start(context, intent(context, ResetPasswordActivity::class.java).apply {
            extras?.let { putExtras(it) }
            // The screen tag is put after the caller's bundle, so it overrides any
            // reset_password_fragments the bundle holds.
            putExtra("reset_password_fragments", screen)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        })

    /**
     * Here the value under the host tag is the source, not the default.
     */
    fun openVerifyPhone(context: Context?, source: String) = openDashboard(context, "verify_phone", source)

    // Screens hosted by DashboardActivity, picked by the tag extra

    private fun openDashboard(context: Context?, tag: String, tagValue: String? = "", extras: Intent.() -> Unit = {}) =
        start(context, intent(context, DashboardActivity::class.java).putExtra(tag, tagValue).apply(extras))

    /**
     * openDashboard puts the tag and then applies the lambda to the same intent before start.
     * Without a lambda, the tag is the only extra.
     */
    fun openSupport(context: Context?) = openDashboard(context, "support_fragment")

    /**
     * The key is still put, with a null String value instead of the default.
     */
    fun openDriversPage(context: Context?) = openDashboard(context, "driver_fragment", null)

    /** The driver picker of a vehicle: driverId starts checked; an editable one offers "Unselect driver". */
    fun openDriverList(context: Context?, isDriverEditable: Boolean, driverId: Long?) =
        openDashboard(context, "driver_name_fragment") {
            // A null driverId is sent as 0L, so the extra is always a Long.
            putExtra("driver_id", driverId ?: 0L)
            putExtra("add_unselect_driver", isDriverEditable)
        }

    /**
     * The cast selects putExtra(String, Parcelable). The driver itself is the value under the host
     * tag, and a null driver puts a null there.
     */
    fun openDriverEdit(context: Context?, driver: DriverModel?) =
        start(context, intent(context, DashboardActivity::class.java).putExtra("driver_edit_fragment", driver as Parcelable?))

    /**
     * The host tag's value is the driver id, with null sent as 0L, rather than a string.
     */
    fun openDashboardVehicleList(context: Context?, driverId: Long?, isFirstTimeCreation: Boolean) =
        start(context, intent(context, DashboardActivity::class.java)
            .putExtra("vehicle_name_list_fragment", driverId ?: 0L)
            .putExtra("isFirstTimeCreation", isFirstTimeCreation))

    /**
     * The chart travels as the Parcelable value of the host tag.
     */
    fun openPerformance(context: Context?, chart: TimeframeChart?) =
        start(context, intent(context, DashboardActivity::class.java).putExtra("performance_fragment", chart as Parcelable?))

    /**
     * The wallet type goes as an Int extra next to the host tag.
     */
    fun openLoadMoneyRequest(context: Context?, walletType: Int) =
        openDashboard(context, "load_money_request_page") { putExtra("wallet_type", walletType) }

    /**
     * The amount is a Long under data_amount. The UPI address uses its own upper-case key.
     */
    fun openPaymentMode(context: Context?, amount: Long, upiAddress: String) =
        openDashboard(context, "SELECT_PAYMENT_MODE_FRAGMENT") {
            putExtra("data_amount", amount)
            putExtra("KEY_UPI_ADDRESS", upiAddress)
        }

    /**
     * Unlike openLoadMoneyRequest, the wallet type is the value of the host tag itself.
     */
    fun openWalletPassbook(context: Context?, walletType: Int) =
        start(context, intent(context, DashboardActivity::class.java).putExtra("wallet_passbook", walletType))

    /** Without a tag id, the buy flow (vehicle class, then details); with one, that tag's application. */
    fun openBuyTaltazo(context: Context?, taltazoId: String?) =
        if (taltazoId == null) start(context, intent(context, BuyTaltazoActivity::class.java))
        else openDashboard(context, "apply_taltazo_fragment") { putExtra("taltazo_id", taltazoId) }

    /** Opens the buy flow again after a taltazo payment that did not succeed. */
    fun openBuyTaltazoWithResponse(context: Context?, response: PgCheckStatusResponse?) = openBuyTaltazo(context, null)

    /**
     * The id is passed through as given, so null arrives as a null extra.
     */
    fun openTaltazoDetail(context: Context?, taltazoId: String?) =
        start(context, intent(context, TaltazoDetailActivity::class.java).putExtra("taltazo_id", taltazoId))

    /**
     * The tag is opened with the default value, and the id travels separately under taltazo_id.
     */
    fun openCreateLimit(context: Context?, taltazoId: String?) =
        openDashboard(context, "create_new_limit_fragment") { putExtra("taltazo_id", taltazoId) }

    /** A tag's limit page; the tag extra carries the limit's type, which the page's title reads. */
    fun openActiveLimit(context: Context?, limit: LimitingTaltazoDescription, taltazoId: String?, isBlocked: Int) =
        start(context, intent(context, DashboardActivity::class.java)
            .putExtra("active_breached_limit_fragment", limit.limitingType)
            .putExtra("limit_obj", limit)
            .putExtra("taltazo_id", taltazoId)
            .putExtra("IS_BLOCKED", isBlocked))

    fun openAddVehiclesForTaltazo(context: Context?) = openDashboard(context, "add_vehicles_for_taltazo_request")

    /**
     * The request ids travel as a String ArrayList. A null element is kept.
     */
    fun openAddedTaltazoRequests(context: Context?, requestIds: ArrayList<String>) =
        openDashboard(context, "added_vehicles_for_taltazo_request_fragment") { putStringArrayListExtra("request_ids", requestIds) }

    /**
     * Shares its host tag with openPaymentStatusWithAmount. This variant sends only transactionId.
     */
    fun openPaymentStatus(context: Context?, transactionId: String?) =
        openDashboard(context, "PG_CHECK_STATUS_FRAGMENT") { putExtra("transactionId", transactionId) }

    fun openPaymentStatusWithAmount(context: Context?, approvalRefNo: String?, amount: Int?, response: String?) =
        openDashboard(context, "PG_CHECK_STATUS_FRAGMENT") {
            // The UPI reference goes under UNIQUE_ID, so the status screen runs the UPI status check
            // with the amount and the UPI app's response.
            putExtra("UNIQUE_ID", approvalRefNo)
            // A null amount is sent as -1, so PG_AMOUNT is always an Int.
            putExtra("PG_AMOUNT", amount ?: -1)
            putExtra("INTENT_RESPONSE", response)
        }

    /**
     * The invoice id is the only extra beside the host tag.
     */
    fun openTaltazoPaymentStatus(context: Context?, invoiceId: String?) =
        openDashboard(context, "TALTAZO_CHECK_PAYMENT_STATUS_FRAGMENT") { putExtra("taltazoInvoiceId", invoiceId) }

    // Screens hosted by UserPropertyActivity, picked by "active_fragment"

    private fun openUserProperty(context: Context?, tag: String, extras: Intent.() -> Unit = {}) =
        start(context, intent(context, UserPropertyActivity::class.java).putExtra("active_fragment", tag).apply(extras))

    /**
     * openUserProperty always uses the key active_fragment, with the screen name as its value,
     * here "view profile", and then applies any extra lambda.
     */
    fun openViewProfile(context: Context?) = openUserProperty(context, "view profile")

    fun openGeofenceProperty(context: Context?) = openUserProperty(context, "geofence_fragment")

    fun openSelectIcon(context: Context?) = openUserProperty(context, "select_icon")

    /** Called without a context; opens from the application as a new task. */
    fun openAddEditGeofence(geofence: Geofence?, screenTitle: Int) =
        openUserProperty(LocoApplication.getInstance(), "add_geofence_fragment") {
            // The title resource id is stored under the key that AnalyticsKeys.intentExtraKey()
            // returns, so the reader must look it up with the same call.
            putExtra(AnalyticsKeys.intentExtraKey(), screenTitle)
            // The cast selects the Parcelable overload. A null geofence is put as a null value.
            putExtra("geofence", geofence as Parcelable?)
        }

    // Other screens

    fun openSelectUnit(context: Context?) = start(context, intent(context, SelectUnitActivity::class.java))

    /**
     * The source is passed through, including null.
     */
    fun openSelectLanguage(context: Context?, source: String?) =
        start(context, intent(context, SelectLanguageActivity::class.java).putExtra("source", source))

    fun openSelectRegion(context: Context?) =
        start(context, intent(context, com.ixlevio.onboarding.activities.SelectRegionActivity::class.java))

    /**
     * The tag picks the input screen inside FleetInfoInputActivity.
     */
    fun openFleetInfoInput(context: Context?, fragmentTag: String?) =
        start(context, intent(context, com.ixlevio.onboarding.activities.FleetInfoInputActivity::class.java)
            .putExtra("onboarding_user_input_frag", fragmentTag))

    fun openOnboarding(context: Context?) =
        start(context, intent(context, com.ixlevio.onboarding.activities.OnBoardingActivityLight::class.java))

    /**
     * A null status is sent as 0, so kyc_status is always an Int.
     */
    fun openKyc(context: Context?, kycStatus: Int?) =
        start(context, intent(context, KYCActivity::class.java).putExtra("kyc_status", kycStatus ?: 0))

    /**
     * Same as openKyc with a non-null status.
     */
    fun openKycFlow(context: Context?, kycStatus: Int) = openKyc(context, kycStatus)

    /**
     * A null bundle leaves the intent without extras.
     */
    fun openDocumentNavigation(context: Context?, bundle: Bundle?) =
        start(context, intent(context, DocumentNavigationActivity::class.java).apply { bundle?.let { putExtras(it) } })

    /** Opens the attachment pager at the given position; editable lets the user delete from it. */
    fun openDocumentAttachment(attachments: ArrayList<com.ixlevio.reportIssue.models.Attachment>?, position: Int, isEditable: Boolean, context: Context?) =
        start(context, intent(context, com.ixlevio.documents.DocumentAttachmentDisplayActivity::class.java)
            .putParcelableArrayListExtra("attachment_list", attachments)
            .putExtra("attachment_position", position).putExtra("is_editable", isEditable))

    /**
     * Sets the same url and title keys as the general web view, but for DrivingLicenseWebActivity.
     */
    fun openDrivingLicenseWeb(context: Context?, url: String?, title: String?) =
        start(context, intent(context, DrivingLicenseWebActivity::class.java).putExtra("url", url).putExtra("title", title))

    /**
     * newTask = false adds flag 0, but start still adds NEW_TASK for a non-Activity context.
     * postData goes through unchanged, including null.
     */
    fun openWebView(context: Context?, url: String?, title: String?, postData: String?, newTask: Boolean) =
        start(context, intent(context, WebViewActivity::class.java)
            .putExtra("url", url).putExtra("title", title).putExtra("post_data", postData)
            .addFlags(if (newTask) Intent.FLAG_ACTIVITY_NEW_TASK else 0))

    /**
     * A null amount is sent as -1.0, so the amount extra is always a Double.
     */
    fun openPaymentGateway(context: Context?, url: String?, title: String?, amount: Double?) =
        start(context, intent(context, WebViewActivity::class.java)
            .putExtra("url", url).putExtra("title", title).putExtra("amount", amount ?: -1.0))

    /**
     * Hands the payment to a UPI app; its result comes back to the activity under request code 67
     * (SelectPaymentModeFragment.UPI_REQUESTCODE).
     */
    fun startUpiPayment(activity: Activity?, amount: String?, payeeAddress: String?, payeeName: String?, note: String?) {
        activity ?: return
        // The payee, name, note and amount go into the standard UPI query parameters pa, pn, tn
        // and am, each URL-encoded by appendQueryParameter, and the currency is fixed to INR.
        val uri = Uri.parse("upi://pay").buildUpon()
            .appendQueryParameter("pa", payeeAddress)
            .appendQueryParameter("pn", payeeName)
            .appendQueryParameter("tn", note)
            .appendQueryParameter("am", amount)
            .appendQueryParameter("cu", "INR")
            .build()
        // The chooser lets the user pick among installed UPI apps instead of going to a default
        // one.
        val chooser = Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), activity.getString(R.string.payment_txt))
        // Started without start, so NEW_TASK is never added. A result request launched into a new
        // task would come back cancelled at once.
        activity.startActivityForResult(chooser, SelectPaymentModeFragment.UPI_REQUESTCODE)
    }

    fun openAllVehicleMap(context: Context?) = start(context, intent(context, AllVehicleMapActivity::class.java))

    /**
     * An alias of openAllVehicleMap.
     */
    fun openFullMap(context: Context?) = openAllVehicleMap(context)

    /**
     * A null id is sent as 0L, so vehicle_id is always a Long.
     */
    fun openVehicleDetail(context: Context?, vehicleId: Long?) =
        start(context, intent(context, VehicleDetailActivity::class.java).putExtra("vehicle_id", vehicleId ?: 0L))

    /**
     * The aliases from here through openExpiredVehicles all build the same intent with only
     * vehicle_id. Nothing in the intent tells them apart.
     */
    fun openVehicleInfo(context: Context?, vehicleId: Long?) = openVehicleDetail(context, vehicleId)

    fun openLocationForContext(context: Context?, vehicleId: Long) = openVehicleDetail(context, vehicleId)

    fun openNoGpsVehicle(context: Context?, vehicleId: Long?) = openVehicleDetail(context, vehicleId)

    fun openExpiredVehicles(context: Context?, vehicleId: Long?) = openVehicleDetail(context, vehicleId)

    /**
     * Same intent as openVehicleDetail plus open_history = true.
     */
    fun openVehicleHistory(context: Context?, vehicleId: Long?) =
        start(context, intent(context, VehicleDetailActivity::class.java)
            .putExtra("vehicle_id", vehicleId ?: 0L).putExtra("open_history", true))

    /** The vehicles nearest to this one (its unique id): the NAL map, hosted by DashboardActivity. */
    fun openVehicleAsset(context: Context?, vehicleId: Long) =
        openDashboard(context, "nal_vehicle_detail_fragment") { putExtra("vehicle_id", vehicleId) }

    /** The vehicle's details and icon; their result (icon kind, display name) goes back to [activity]. */
    fun openVehicleIconDetail(activity: Activity?, vehicleId: Long) {
        // A result needs an Activity, so a null one starts nothing.
        activity ?: return
        activity.startActivityForResult(
            intent(activity, VehicleIconDetailActivity::class.java).putExtra("vehicle_id", vehicleId), VEHICLE_DETAILS_REQUEST_CODE
        )
    }

    /**
     * A null card id is sent as 0L.
     */
    fun openCardDetail(context: Context?, cardId: Long?) =
        start(context, intent(context, DetailPageActivity::class.java).putExtra("card_id", cardId ?: 0L))

    /**
     * The vehicle id is non-null here and goes as is.
     */
    fun openSensorInformation(context: Context?, vehicleId: Long) =
        start(context, intent(context, SensorInformationActivity::class.java).putExtra("vehicle_id", vehicleId))

    /**
     * A null vehicle id is sent as 0L. vehicle_id is the only extra set.
     */
    fun openFuelStatistics(context: Context?, vehicleId: Long?, uuid: String?) =
        start(context, intent(context, FuelStatisticsActivity::class.java).putExtra("vehicle_id", vehicleId ?: 0L))

    /**
     * The cast selects the Parcelable overload, so the statistics data is parcelled into the
     * intent.
     */
    fun openFuelChartInLandscape(context: Context?, data: FuelStatisticResponseData?) =
        start(context, intent(context, FuelStatisticsChartLandscapeActivity::class.java).putExtra("fuel_statistic", data as Parcelable?))

    /**
     * A null selection list is put as null. A null isAllSelected becomes false.
     */
    fun openVehicleSelection(context: Context?, selectedVehicles: ArrayList<String>?, isAllSelected: Boolean?) =
        start(context, intent(context, VehicleSelectionActivity::class.java)
            .putStringArrayListExtra("selected_vehicle_list", selectedVehicles)
            .putExtra("is_all_selected", isAllSelected ?: false))

    /**
     * A null vehicle id is sent as 0L.
     */
    fun openReportIssue(context: Context?, vehicleId: Long?) =
        start(context, intent(context, ReportIssueActivity::class.java).putExtra("vehicle_id", vehicleId ?: 0L))

    /**
     * title here is a string resource Int, not text, unlike the web view routes.
     */
    fun openRequestForm(context: Context?, titleRes: Int, analyticsParams: Bundle?) =
        start(context, intent(context, RequestFormActivity::class.java)
            .putExtra("title", titleRes).putExtra("analytics_params", analyticsParams))

    /**
     * An alias of openRequestForm.
     */
    fun requestService(context: Context?, titleRes: Int, analyticsParams: Bundle?) =
        openRequestForm(context, titleRes, analyticsParams)

    /** Opens the place picker; its result (request 2779) carries "selected_place_model". */
    fun openPlacesAutocomplete(activity: Activity?) {
        activity ?: return
        // Uses the Activity's startActivityForResult, so the result returns to that Activity.
        activity.startActivityForResult(intent(activity, GoogleAutocompleteActivity::class.java), PLACES_REQUEST_CODE)
    }

    fun openPlacesAutocomplete(fragment: Fragment) {
        // Started from the fragment, so the result reaches the fragment's onActivityResult.
        // requireContext throws if the fragment is not attached.
        fragment.startActivityForResult(
            intent(fragment.requireContext(), GoogleAutocompleteActivity::class.java), PLACES_REQUEST_CODE
        )
    }

    // Links

    /** Hands an app link to DeeplinkHandler, which opens its screen. */
    fun showMessage(context: Context?, deeplink: String?) {
        context ?: return
        // A new DeeplinkHandler is built for each call from the given context. The deeplink is
        // passed on even when null.
        DeeplinkHandler(context).handleUrl(deeplink)
    }

    /**
     * An alias of showMessage.
     */
    fun openDeeplink(context: Context?, deeplink: String?) = showMessage(context, deeplink)

    /** Opens the screen an app link names, e.g. the one a payment status points to. */
    fun generateNavIntent(context: Context?, deeplink: String?) = showMessage(context, deeplink)

    /** Nothing for an empty link; an outside link opens in the browser, an app link in its screen. */
    fun showMessageIfNotEmpty(context: Context?, link: String?, isExternal: Boolean) {
        // The blank check comes before any context check, so a blank link does nothing even with a
        // context.
        if (link.isNullOrBlank()) return
        // External links open with newTask = false. start still adds NEW_TASK when the context is
        // not an Activity.
        if (isExternal) openUrlInCustomTab(context, false, link, null) else showMessage(context, link)
    }

    // System apps

    fun openDialer(context: Context?, phoneNumber: String?) =
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phoneNumber ?: ""))))

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is needed. A null number gives a
     * tel: URI with no number.
     */
    fun dialPhoneNumber(context: Context?, phoneNumber: String?) = openDialer(context, phoneNumber)

    /**
     * ACTION_SENDTO with a mailto: URI matches only apps that handle mail. A null address leaves
     * the recipient empty.
     */
    fun sendEmailEnquiry(context: Context?, email: String?) =
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email ?: ""))))

    /**
     * The chooser wraps the send intent, so start adds NEW_TASK to the chooser itself when the
     * context is not an Activity.
     */
    fun shareText(context: Context?, text: String?, title: String?) =
        start(context, Intent.createChooser(
            Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), title
        ))

    /**
     * Uri.encode escapes spaces and & in the message so they stay inside the text parameter. A
     * null number or message leaves that part empty.
     */
    fun openWhatsApp(number: String?, message: String?, context: Context?) =
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(
            "https://wa.me/" + (number ?: "") + "?text=" + Uri.encode(message ?: "")
        )))

    /**
     * The google.navigation scheme with q=lat,lng opens turn-by-turn directions in a maps app that
     * handles it.
     */
    fun openGoogleNavigation(context: Context?, latLng: LatLng) =
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${latLng.latitude},${latLng.longitude}")))

    /**
     * The coordinates are both the geo: position and the query. The address, in parentheses,
     * becomes the pin label. For example, 12.5,77.1 with address Depot gives
     * geo:12.5,77.1?q=12.5%2C77.1(Depot), and a null address adds no label.
     */
    fun openMapsLocation(destLatLng: LatLng, context: Context?, address: String?) {
        val position = "${destLatLng.latitude},${destLatLng.longitude}"
        start(context, Intent(Intent.ACTION_VIEW,
            Uri.parse("geo:$position?q=" + Uri.encode(position + (address?.let { "($it)" } ?: "")))))
    }
}
