/*
 * Shows the user's profile screen and routes its taps to other screens. Injected fields come from
 * a user component built in init and cleared in onDestroyView. Each onResume observes the view
 * model's user data, and onUserDataLoaded fills the views, binds click handlers and enables the
 * options menu. Timezones are observed once per view and decide whether the timezone row opens a
 * picker. KYC state flows from the response through showKycBadge into kycStatus, and a kyc_form
 * deep link sets kycFormRequested so the next load opens the status dialog or KYC screen.
 */
package app.di.profile2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.ixlevio.R
import com.ixlevio.user.data.model.TimezoneModel
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.profile.SelectTimezoneActivity
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.AnalyticsTracker2
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.EventLogger
import app.common.Resource
import app.data.factory.Navigator
import app.deeplink.DeeplinkEvent
import f.k.v0.analytics.UserEventLogger
import app.di.login.LoginEvent
import app.di.members.PermissionsManager
import app.di.network.auth.ReviewStatus
import app.di.otp.GeofenceException
import app.di.otp.UserRepository
import app.di.profile.repository.UserDataViewModel
import app.di2.ServiceLocator
import app.home.menu.ViewVersionTracker
import app.map.marker.ThemeColors
import app.map.marker.ToastHelper
import app.map.marker.UserSession
import app.storage.PrefsStore
import app.ui.binding.UserProfileBinding
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.ui.view.unregisterEventBus
import app.di.vehicle.provider.OtpVerifyDialog
import dagger.Lazy
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.BaseFragment

class ProfileFragment2 : BaseFragment() {

    /**
     * Stays null until a timezone emission carries a non-null list; a null emission keeps the
     * previous list.
     */
    private var timezones: List<String>? = null
    /**
     * Set by the kyc_form deep link and reset after the next successful user-data load has acted
     * on it.
     */
    private var kycFormRequested = false
    /**
     * Set in onStart and subtracted in onStop; for example, a start of 1000 and a stop of 4500
     * report 3500 ms.
     */
    private var startTime: Long = 0L
    /**
     * Last status passed to showKycBadge, reused by the retry row; values that showKycStatus does
     * not match, including this initial 0, do nothing there.
     */
    private var kycStatus: Int? = 0

    private lateinit var binding: UserProfileBinding

    private val viewModel: UserDataViewModel by viewModels()
    @Inject
    lateinit var activityNavigator: Navigator
    @Inject
    lateinit var profileRepository: UserRepository

    @Inject
    lateinit var userUtil: UserSession

    /**
     * Lazy, so the store is only obtained at the first get() call.
     */
    @Inject
    lateinit var sharedPref: Lazy<PrefsStore>

    init {
        ServiceLocator.getInstance()
            .buildUserComponent()
            .inject(this)
    }

    override fun setViewId() = 0

    override fun bindButterKnife(view: View) = Unit


    private fun onTimezoneClick(v: View) {
        // The size check alone already rules out null and empty; with fewer than two zones, or
        // before any have loaded, the tap does nothing.
        if (!timezones.isNullOrEmpty() && (timezones?.size ?: 0) >= 2) {
            val context = requireContext()
            val intent = Intent(requireContext(), SelectTimezoneActivity::class.java)
            // Copied into an ArrayList because putStringArrayListExtra only accepts that type.
            timezones?.let { intent.putStringArrayListExtra("TIMEZONE_LIST", ArrayList(it)) }
            context.startActivity(intent)
        }
    }

    private fun onLogoutClick(v: View?) {
        showProgress()
        UserEventLogger.logSourceEvent(
            AnalyticsEvents.AnalyticsKeys.logoutEvent(),
            "Profile"
        )
        AnalyticsTracker2.trackClick("Logout")
        // When logoutSilently returns false the spinner is hidden here; when it returns true the
        // spinner stays up.
        if (!userUtil.logoutSilently()) {
            hideProgress()
        }
    }

    private fun onLanguageClick(V: View?) {
        UserEventLogger.logSourceEvent(
            AnalyticsEvents.AnalyticsKeys.languageEvent(),
            "Profile"
        )
        val context = context
        activityNavigator.openSelectLanguage(context, "profile")
        // Tapping clears the new-version marker by saving version 1 and switching to the plain
        // icon, the same choice bindUserData makes once hasNewVersion turns false.
        val viewVersionTracker = ViewVersionTracker.getOrCreateInstance()
        if (viewVersionTracker.hasNewVersion("PROFILE_LANGUAGE_ICON")) {
            viewVersionTracker.saveViewVersion("PROFILE_LANGUAGE_ICON", 1)
            binding.languageIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_language_blue)
            )
        }
    }

    private fun onChangeVehicleIconClick(v: View?) {
        UserEventLogger.logSourceEvent(
            AnalyticsEvents.AnalyticsKeys.changeVehicleIconEvent(),
            "Profile"
        )
        activityNavigator.openSelectIcon(activity)
        AnalyticsTracker2.trackClick("Change_vehicle_icon")
    }

    private fun onChangePasswordClick(v: View?) {
        UserEventLogger.logSourceEvent(
            AnalyticsEvents.AnalyticsKeys.changePasswordEvent(),
            "Profile"
        )
        val bundle = Bundle()
        bundle.apply { putString("source", "profile") }
        activityNavigator.openResetPassword(activity, "change_password", bundle)
        AnalyticsTracker2.trackClick("Profile_change_password_item")
    }

    private fun onLinkClick(v: View?) {
        val activity = requireActivity()
        activityNavigator.openSelectUnit(activity)
    }

    private fun onPhoneNumberClick(v: View?) {
        UserEventLogger.logSourceEvent(
            AnalyticsEvents.AnalyticsKeys.phoneNumberEvent(),
            "Profile"
        )
        AnalyticsTracker2.trackClick("Home_Profile_Phone_Number")
        val activity = requireActivity()
        activityNavigator.openVerifyPhone(activity, "profile")
    }

    /**
     * The arrow is shown only for more than one zone, which matches the two-or-more rule in
     * onTimezoneClick.
     */
    private fun onTimezonesLoaded(timezoneResponse: TimezoneModel?) {
        val list = timezoneResponse?.timezones

        if (list != null) {
            this.timezones = list
            setVisibilityState(binding.ivTimezoneArrow, list.size > 1)
        } else {
            hide(binding.ivTimezoneArrow)
        }
    }

    /**
     * A null value is treated as failure, which shows a toast and goes back. Click listeners are
     * bound only after data arrives, so rows do nothing before the first successful load.
     */
    private fun onUserDataLoaded(resource: Resource<UserDataResponse>) {
        hideProgress()
        val res = resource.value
        if (res != null) {
            setHasOptionsMenu(true)
            bindUserData(res)
            bindClickListeners()

            // Uses the status from this fresh response, not the stored kycStatus field.
            if (kycFormRequested) {
                showKycStatus(res.kycStatus)
                kycFormRequested = false
            }
        } else {
            ToastHelper.showLongToast(requireContext().getString(R.string.some_err_occ))
            appCompatActivity?.onBackPressed()
        }
    }

    private fun onKycRetryClick(v: View?) {
        showKycStatus(kycStatus)
    }

    private fun bindClickListeners() {
        val permission = PermissionsManager.getPasswordPermissions()
        // The row is visible only when the permissions object exists and its reset flag is true.
        setVisibilityState(binding.changePasswordLayout, permission?.reset == true)
        binding.changeTimezoneLayout.setOnClickListener(this::onTimezoneClick)
        binding.logoutLayout.setOnClickListener(this::onLogoutClick)
        binding.selectLanguage.setOnClickListener(this::onLanguageClick)
        binding.selectIconLayout.setOnClickListener(this::onChangeVehicleIconClick)
        binding.changePasswordLayout.setOnClickListener(this::onChangePasswordClick)
        binding.selectUnitLayout.setOnClickListener(this::onLinkClick)
        binding.phoneNumberLayout.setOnClickListener(this::onPhoneNumberClick)
    }

    private fun observeTimezones() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.getTimezone().observe(viewLifecycleOwner) { onTimezonesLoaded(it) }
    }

    private fun observeUserData() {
        // The spinner goes up before observing; onUserDataLoaded hides it on both success and
        // failure.
        showProgress()
        viewModel.getUserData().observe(viewLifecycleOwner) { onUserDataLoaded(it) }
    }


    /**
     * Reports the elapsed milliseconds with the current sessionId as the screen name, then sets
     * sessionId to "Profile".
     */
    private fun trackScreenTime() {
        val screenTimeEvent = AnalyticsEvents.AnalyticsKeys.screenTimeEvent()
        val endTime = System.currentTimeMillis()
        val timeDiff = endTime - startTime
        val screenName = AnalyticsTracker.sessionId
        EventLogger.trackEventWithProps(
            screenTimeEvent, screenName,
            AnalyticsEventBuilder().addProperty(AnalyticsEvents.AnalyticsKeys.screenTimeKey(), timeDiff)
        )
        AnalyticsTracker.sessionId = "Profile"
    }

    private fun hideProgress() {
        hide(binding.progressLayout)
    }

    private fun initViews() {
        // The arrow stays hidden until onTimezonesLoaded decides from the list size.
        hide(binding.ivTimezoneArrow)
        // The language row is shown only when the user's region is India.
        setVisibilityState(binding.selectLanguage, UserSession.isUserRegionIndia())
        "isTransporter: ${UserSession.isSpecialEntityType()}"
        if (UserSession.isSpecialEntityType()) {
            show(binding.selectIconLayout)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteFcmId(event: GeofenceException) {
        // The "delete_fcm_id" message and any other unknown message end without action; only the
        // failure message leads to logout.
        val message = event.message
        if (message == "delete_fcm_id") {
            return
        }
        if (message == "DELETE_FCM_ID_FAILURE") {
            // Log out when deleting the FCM id failed
            userUtil.logoutSilently()
        }
    }

    /**
     * In-review and verified states show a dialog, while pending and rejected open the KYC screen
     * with that status. Any other value, including null, does nothing.
     */
    private fun showKycStatus(kycStatus: Int?) {
        when (kycStatus) {
            ReviewStatus.IN_REVIEW.statusValue -> {
                showKycDialog(
                    R.string.kyc_under_process, R.string.kyc_under_process_desc,
                    R.color.light_orange, R.drawable.ic_kyc_under_process
                )
            }
            ReviewStatus.VERIFIED.statusValue -> {
                showKycDialog(
                    R.string.kyc_verified, R.string.kyc_verified_desc,
                    R.color.running_color, R.drawable.ic_kyc_verified
                )
            }
            ReviewStatus.PENDING.statusValue, ReviewStatus.REJECTED.statusValue -> {
                activityNavigator.openKyc(requireActivity(), kycStatus)
            }
        }
    }

    private fun showKycDialog(title: Int, description: Int, color: Int, icon: Int) {
        val dialog = KycStatusDialog.newInstance(title, description, color, icon)
        dialog.show(childFragmentManager, "kyc_status_dialog_tag")
    }

    override fun onFragmentViewInflated() = Unit

    override fun setupComponents() = Unit

    override fun getScreenName(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bus is registered for the fragment's whole life, from onCreate to onDestroy.
        // Handlers that touch binding therefore check that the view currently exists.
        registerEventBus(this)
    }

    /**
     * Clears six rows; selectIconLayout and updateKycLayout keep their listeners. The following
     * reload calls bindClickListeners again to reattach them.
     */
    private fun clearClickListeners() {
        binding.logoutLayout.setOnClickListener(null)
        binding.selectLanguage.setOnClickListener(null)
        binding.phoneNumberLayout.setOnClickListener(null)
        binding.changePasswordLayout.setOnClickListener(null)
        binding.changeTimezoneLayout.setOnClickListener(null)
        binding.selectUnitLayout.setOnClickListener(null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Until this runs, any access to the lateinit binding throws.
        binding = UserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun bindUserData(userDataResponse: UserDataResponse) {
        // A null or empty email shows the add-contact prompt instead.
        binding.inputUsername.text =
            userDataResponse.alertEmail?.takeIf { it.isNotEmpty() } ?: getString(R.string.add_contact_email_id)
        binding.userTimezoneText.text = userDataResponse.timezone
        binding.inputName.text = userDataResponse.name
        binding.loginId.text = userDataResponse.loginId
        binding.companyName.text = userDataResponse.name
        // The distance unit is written to preferences on every successful load.
        sharedPref.get().putString("distance_unit", userDataResponse.distanceUnit)
        binding.languageIcon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (ViewVersionTracker.getOrCreateInstance()
                        .hasNewVersion("PROFILE_LANGUAGE_ICON")
                ) R.drawable.ic_language_blue_d_bullet else R.drawable.ic_language_blue
            )
        )
        // With a phone number, the number and a green verified or red unverified label are shown;
        // without one, a prompt is shown and the label is hidden.
        userDataResponse.phoneNumber?.let { number ->
            show(binding.verifyStatus)
            binding.inputPhone.text = number.number
            if (number.otpVerified) {
                showPhoneVerification(R.string.verified, R.color.successtext_green)
            } else {
                showPhoneVerification(R.string.unverified, R.color.errortext_red)
            }
        } ?: run {
            binding.inputPhone.setText(R.string.plz_enter_your_num)
            hide(binding.verifyStatus)
        }
        // Each known status shows the badge with its own text and colour; any other value,
        // including null, hides all three KYC views.
        when (userDataResponse.kycStatus) {
            ReviewStatus.PENDING.statusValue -> {
                showKycBadge(
                    R.string.pending_kyc,
                    R.color.stopped_color,
                    userDataResponse.kycStatus
                )
            }
            ReviewStatus.VERIFIED.statusValue -> {
                showKycBadge(
                    R.string.verified_kyc,
                    R.color.running_color,
                    userDataResponse.kycStatus
                )
            }
            ReviewStatus.IN_REVIEW.statusValue -> {
                showKycBadge(
                    R.string.in_review_kyc,
                    R.color.light_orange,
                    userDataResponse.kycStatus
                )
            }
            ReviewStatus.REJECTED.statusValue -> {
                showKycBadge(
                    R.string.rejected_kyc,
                    R.color.cherry_red,
                    userDataResponse.kycStatus
                )
            }
            else -> {
                hide(binding.kycLine)
                hide(binding.updateKycLayout)
                hide(binding.verifyStatusKyc)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items from being duplicated when the menu is built again.
        menu.clear()
        inflater.inflate(R.menu.user_setting, menu)
        val edit = menu.findItem(R.id.action_edit)
        // The edit icon is replaced only when isSafe holds and the item exists; it shows the
        // bullet version while PROFILE_EDIT_ICON still has a new version.
        if (isSafe && edit != null) {
            val drawableEdit =
                if (ViewVersionTracker.getOrCreateInstance()
                        .hasNewVersion("PROFILE_EDIT_ICON")
                ) ThemeColors.getDrawable(
                    R.drawable.ic_edit_white_bullet
                ) else
                    ThemeColors.getDrawable(
                        R.drawable.ic_edit_white
                    )
            edit.icon = drawableEdit
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkReceivedEvent(deepLinkingEventBus: DeeplinkEvent) {
        // With a view, the data reloads now; otherwise the flag waits for the reload in onResume.
        if (deepLinkingEventBus.message == "kyc_form") {
            kycFormRequested = true
            if (view != null) {
                observeUserData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The component is cleared whenever the view goes, but this instance keeps the fields it
        // already received.
        ServiceLocator.getInstance().clearUserComponent()
    }

    /**
     * The edit action posts an "open_edit_profile" message on the bus for another subscriber to
     * act on. It also marks the edit icon as seen, which takes effect the next time the menu is
     * built; both paths defer to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) {
            UserEventLogger.logSourceEvent(
                AnalyticsEvents.AnalyticsKeys.editProfileEvent(),
                "Profile"
            )
            EventBus.getDefault().post(GeofenceException("open_edit_profile"))
            AnalyticsTracker2.trackClick("Profile_Edit")
            ViewVersionTracker.getOrCreateInstance().saveViewVersion("PROFILE_EDIT_ICON", 1)
            return super.onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made on the language, phone or password
        // screens opened from here.
        observeUserData()
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        trackScreenTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headingLayout.setBackgroundColor(ThemeColors.resolveColor(R.color.dashboard_offer))
        binding.versionText.text = String.format(getString(R.string.version_info), "2.2.6")
        // Timezones are observed once per view, while user data is observed again on every resume.
        observeTimezones()
        initViews()
    }

    /**
     * The retry listener is attached here, not in bindClickListeners, so the KYC row only responds
     * after a known status has been shown.
     */
    private fun showKycBadge(text: Int, color: Int, kycStatus: Int?) {
        show(binding.kycLine)
        show(binding.updateKycLayout)
        show(binding.verifyStatusKyc)
        this.kycStatus = kycStatus
        binding.verifyStatusKyc.setText(text)
        binding.verifyStatusKyc.setTextColor(ContextCompat.getColor(requireContext(), color))
        binding.updateKycLayout.setOnClickListener(this::onKycRetryClick)
    }

    private fun showPhoneVerification(text: Int, color: Int) {
        binding.verifyStatus.setText(text)
        binding.verifyStatus.setTextColor(ContextCompat.getColor(requireContext(), color))
    }

    private fun showProgress() {
        show(binding.progressLayout)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(events: LoginEvent) {
        // After OTP success the listeners are cleared and the data reloads; the reload binds them
        // again.
        if (events.message == "otp_validation_success") {
            if (view != null) {
                clearClickListeners()
                observeUserData()
            }
        } else if (events.message == "logout_from_other_accounts") {
            // Not guarded by a view check; the dialog gets the stored user_id, or 0 when none is
            // saved.
            childFragmentManager.beginTransaction().add(
                OtpVerifyDialog(sharedPref.get().getInt("user_id", 0)),
                "logout_change_password_dialog_tag"
            ).commit()
        }
    }

    companion object {
        /**
         * Returns a new instance with no arguments; all state arrives later through the view model
         * and the bus.
         */
        fun create() = ProfileFragment2()
    }
}
