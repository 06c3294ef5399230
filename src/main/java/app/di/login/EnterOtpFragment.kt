/*
 * Drives the OTP entry screen: shows the target number and support contacts, sends a typed or
 * SMS-read code to SignInOtpViewModel for checking, and routes on the result. Results arrive two
 * ways: LiveData from the view model (errors, loading, content visibility), and EventBus events
 * (PayloadException, LoginEvent) received only between onStart and onStop. The "source" argument
 * picks the layout and the branch taken on success, on change-number and on resend. A resend
 * starts a 60-second countdown that keeps the resend link disabled, and onStop logs how long the
 * screen was visible.
 */
package app.di.login

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.analytics3.AnalyticsTracker2
import app.analytics3.EventLogger
import app.data.factory.Navigator
import app.di.login.session.SignInOtpViewModel
import app.map.marker.KeyboardUtil
import app.map.marker.OnboardingNavigator
import app.map.marker.ToastHelper
import app.prefs.PreferenceStore
import app.di2.ServiceLocator
import app.ui.view.hide
import app.ui.view.setVisibilityState
import app.ui.view.show
import app.errors2.PayloadException
import app.network.ConnectionUtils
import app.notification.FcmTokenManager
import app.repo.inject.DashboardRepository
import app.storage.PrefsStore
import app.di.otp.UserRepository
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.user.login.model.SignInOtpResponse
import dagger.Lazy
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.NumberParseException
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.base.BaseFragment

class EnterOtpFragment : BaseFragment() {
    private lateinit var numberText: TextView

    private lateinit var etOtp: EditText

    private lateinit var changeNumber: TextView

    private lateinit var progressBar: ProgressBar

    private lateinit var resendSms: TextView

    private lateinit var time: TextView

    private lateinit var source: String

    private var phoneValue: TextView? = null

    private var emailValue: TextView? = null

    val viewModel: SignInOtpViewModel by viewModels(
            ownerProducer = { this }
    )
    @Inject lateinit var analyticsProvider: Lazy<FcmTokenManager>

    @Inject lateinit var phoneUtilProvider: Lazy<UserRepository>

    @Inject lateinit var userProvider: Lazy<PrefsStore>

    @Inject lateinit var settingsProvider: Lazy<PrefsStore>

    @Inject lateinit var activityNavigator: Navigator

    /**
     * Injection runs when the fragment is constructed, so the injected fields are already set
     * before any lifecycle callback can read them.
     */
    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun setupComponents() {
    }

    override fun bindButterKnife(view: View) {
        // no-op
    }

    @JvmField var sessionTracker: DashboardRepository?=null
    /**
     * Created on first use, which is the first formatNumber call, so screens that pass no number
     * never build the PhoneNumberUtil instance.
     */
    private val phoneNumberUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.createInstance(LocoApplication.getInstance()) }

    /**
     * The three observers use the fragment itself as lifecycle owner, so each is registered once
     * per fragment rather than once per inflated view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeOtp()
        observeLoading()
        observeAuthState()
    }

    private fun observeOtp() {
        viewModel.errorMessage.observe(this) { showErrorToast(it) }
    }

    private fun observeLoading() {
        viewModel.loading.observe(this) { onLoadingChanged(it) }
    }

    private fun observeAuthState() {
        viewModel.contentVisible.observe(this) { onAuthStateChanged(it) }
    }

    /**
     * Views are looked up first and source is read next, because setupContactInfo branches on
     * source and touches changeNumber and numberText.
     */
    override fun onFragmentViewInflated() {
        numberText = requireView().findViewById<TextView>(R.id.number_text)
        etOtp = requireView().findViewById<EditText>(R.id.et_otp)
        changeNumber = requireView().findViewById<TextView>(R.id.change_number)
        progressBar = requireView().findViewById<ProgressBar>(com.simplytracking1.R.id.progress_bar)
        resendSms = requireView().findViewById<TextView>(R.id.resend_sms)
        time = requireView().findViewById<TextView>(butterknife.R.id.time)
        phoneValue = requireView().findViewById<TextView>(R.id.action_call_value)
        emailValue = requireView().findViewById<TextView>(R.id.action_email_value)
        // A missing source becomes the empty string, which matches none of the sign-in branches
        // and so takes the number-verification paths.
        source = arguments?.getString("source").orEmpty()
        setupContactInfo()
        val activity = this.activity as AppCompatActivity
        activity.supportActionBar?.setTitle(resources.getString(R.string.enter_otp))
        var number = arguments?.getString("number")?.let { formatNumber(it) }
        numberText.text = number
        KeyboardUtil.focusAndShowKeyboard(context, etOtp)
        etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
            ) {
                // Verification fires when the length becomes exactly 4, for example when the
                // fourth digit is typed or an SMS code is pasted in, and also when a fifth
                // character is deleted back to four. A missing bundle passes a null id; a missing
                // key passes 0.
                if (s?.length == 4) {
                    show(progressBar)
                    viewModel.verifyOtp(arguments?.getLong("phone_id"), etOtp.text.toString())
                }
            }
        })
        changeNumber.setOnClickListener { onChangeNumberClicked(it) }
        resendSms.setOnClickListener { onResendClicked(it) }
    }

    override fun onResume() {
        super.onResume()
        // The match ignores case, unlike the other source checks in this class, which are exact.
        if (this.source.equals("forgot_sign_in", true)) {
            val actionBar = (activity as AppCompatActivity).supportActionBar
            actionBar!!.hide()
        }
        // The SMS retriever is restarted on every resume, not only on the first one.
        requestSmsRetriever()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means parseOTP and verifyEvents only
        // receive events while the fragment is started. startTime marks the start of the visible
        // span that trackOtpTiming measures.
        EventBus.getDefault().register(this)
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        trackOtpTiming()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun parseOTP(payloadExp: PayloadException) {
        // Filling the field with the code runs the TextWatcher above, so a four-character code
        // read from SMS starts verification with no tap. The cast throws if the payload is not a
        // String.
        if (payloadExp.message == "read_otp") etOtp.setText(payloadExp.`object` as String)
    }

    override fun setViewId(): Int {
        // The comparison is exact, and a null source matches neither value, so it falls through to
        // the number-verification layout.
        return if (arguments?.getString("source").equals("sign_in") ||
                arguments?.getString("source").equals("forgot_sign_in")) {
            R.layout.fragment_enter_otp_signin
        } else {
            R.layout.fragment_enter_otp
        }
    }

    override fun getScreenName(): String? {
        return null
    }

    private fun trackOtpTiming() {
        // Elapsed milliseconds since the last onStart, for example 46000 - 1000 = 45000 if the
        // screen was started at 1000 and stopped at 46000.
        val diff = System.currentTimeMillis() - startTime
        EventLogger.trackEventWithProps(
                AnalyticsEvents.AnalyticsKeys.otpScreenTimeEvent(),
                AnalyticsTracker.sessionId,
                AnalyticsEventBuilder()
                        .addProperty(
                                AnalyticsEvents.AnalyticsKeys.timeSpentKey(),
                                diff
                        )
        )
        // The event above is logged under the previous session id, and only afterwards is the id
        // replaced.
        AnalyticsTracker.sessionId = "OTP"
    }

    private var startTime: Long = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(event: LoginEvent) {
        when (event.message) {
            "otp_validation_success" -> {
                // Sign-in flows hand the response to the view model, whose LiveData then drives
                // loading and navigation. A payload of any other type is dropped by the safe cast,
                // and the progress bar is left as it is.
                if ((source == "sign_in") || source == "forgot_sign_in") {
                    val response = event.`object` as? SignInOtpResponse
                    response?.let { viewModel.onSignInOtpResponse(it) }
                } else {
                    // Number verification ends here: the progress bar is hidden and the hosting
                    // activity is closed.
                    AnalyticsTracker2.trackEvent("Num_Ver_Otp_Verified")
                    ToastHelper.showShortToastRes(R.string.number_verified_successfully)
                    hide(progressBar)
                    activity?.finish()
                }
            }
            "otp_validation_failure" -> {
                hide(progressBar)
                // The failure payload must be a String, because the hard cast throws otherwise.
                ToastHelper.showShortToast(event.`object` as String)
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        progressBar.setVisibilityState(isLoading)
    }

    private fun onAuthStateChanged(isAuthenticated: Boolean) {
        if (isAuthenticated) {
            // navigateNext returning false means no onboarding step is left, so the flow falls
            // back to the splash screen and closes this activity.
            if (!OnboardingNavigator.navigateNext(requireActivity())) {
                activityNavigator.openSplashWithTransition(requireActivity())
                requireActivity().finish()
            }
        }
    }

    private fun onChangeNumberClicked(view: View) {
        if (source == "sign_in") {
            // Sign-in goes back only when isSafe holds. Every other source, forgot_sign_in
            // included, opens phone verification anew and finishes this activity.
            if (isSafe) {
                requireActivity().onBackPressed()
            }
        } else {
            AnalyticsTracker2.trackEvent("Enter_Otp_Num_Ver_Change")
            activityNavigator.openVerifyPhone(requireActivity(), "Enter_Otp_Num_Ver_Change")
            requireActivity().finish()
        }
    }

    private fun onResendClicked(view: View) {
        AnalyticsTracker2.trackEvent("Enter_Otp_Num_Ver_Resend")
        // With a connection, three steps run in order: a new OTP request, the countdown that locks
        // the resend link, and a fresh SMS listener. Offline, only a toast is shown.
        if (ConnectionUtils.isConnected()) {
            requestOtp()
            startCountdown()
            requestSmsRetriever()
        } else {
            ToastHelper.showShortToastRes(R.string.no_internet)
        }
    }

    private fun onPhoneClicked(view: View) {
        activityNavigator.dialPhoneNumber(context, phoneValue?.text.toString())
    }

    private fun onEmailClicked(view: View) {
        activityNavigator.sendEmailEnquiry(context, emailValue?.text.toString())
    }

    private fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator runs from 0.6 to 0 over 60 seconds, so the value drops 0.01 per second and
        // reads as seconds left. For example, 15 seconds in it is 0.45 and shows "0.45".
        time.text = String.format("%02.02f", animation.animatedValue)
    }

    private fun formatNumber(mobileNumber: String): String {
        try {
            // An empty region means only numbers written in international form with a leading plus
            // can parse. Any other input throws and falls through to return the raw string.
            val parsedPhoneNumber = phoneNumberUtil.parse(mobileNumber, "")
            val countryCode = parsedPhoneNumber.countryCode
            val nationalNumber = parsedPhoneNumber.nationalNumber
            return getString(
                    R.string.country_code_number,
                    countryCode.toString(),
                    nationalNumber.toString(),
            )
        } catch (ignore: NumberParseException) {
            // Return original number if parsing fails
        }
        return mobileNumber
    }

    companion object {
        private fun showErrorToast(message: String?) {
            ToastHelper.showShortToast(message)
        }

        /**
         * Creates an instance of [EnterOtpFragment] and sets required data as its arguments.
         *
         * @param phoneNumber the mobile number for which OTP is sent.
         * @param phoneId the Id of the number with which number is saved.
         * @param source  the source from which this fragment is launched.
         * @return an instance of this fragment.
         */
        fun newInstance(phoneNumber: String, phoneId: Long, source: String): EnterOtpFragment {
            val arguments = Bundle()
            arguments.putString("number", phoneNumber)
            arguments.putLong("phone_id", phoneId)
            arguments.putString("source", source)
            val fragment = EnterOtpFragment()
            fragment.arguments = arguments
            return fragment
        }

        private fun onSmsRetrieverStarted(aVoid: Void?) {
            // no-op
        }

        private fun onSmsRetrieverSucceeded(aVoid: Void?) {
            // no-op
        }

        private fun printError(e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupContactInfo() {
        // Stored contact values win, and the bundled string resources are used only when nothing
        // is stored under these keys.
        emailValue?.text =
                PreferenceStore.getNonDeleting().getStringValue(
                        "email_id",
                        getString(R.string.ixlevio_email)
                )
        phoneValue?.text =
                PreferenceStore.getNonDeleting().getStringValue(
                        "phone_number",
                        getString(R.string.ixlevio_phone_number)
                )
        phoneValue?.setOnClickListener { onPhoneClicked(it) }
        emailValue?.setOnClickListener { onEmailClicked(it) }
        // In forgot_sign_in the number cannot be changed, so the link is hidden and the raw
        // argument is shown.
        if (source == "forgot_sign_in") {
            hide(changeNumber)
            numberText.text = arguments?.getString("number")
        }
    }

    private fun requestOtp() {
        // forgot_sign_in asks for a fresh OTP; every other source asks for the existing one to be
        // resent. Both use the same phone_id argument.
        if (source == "forgot_sign_in") {
            viewModel.requestOtp(arguments?.getLong("phone_id"))
        } else {
            viewModel.resendOtp(arguments?.getLong("phone_id"))
        }
    }

    /**
     * Starts the SMS retriever on this device.
     */
    private fun requestSmsRetriever() {
        // startSmsRetriever returns a task that completes later; its two success listeners do
        // nothing, and a failure only prints the stack trace.
        val task: Task<Void?> = SmsRetriever.getClient(requireContext()).startSmsRetriever()
        task.addOnSuccessListener { onSmsRetrieverStarted(it) }
        task.addOnSuccessListener { onSmsRetrieverSucceeded(it) }
        task.addOnFailureListener { exception: Exception ->
            printError(exception)
        }
    }

    private fun startCountdown() {
        // Each call builds a new animator, so repeated resends could overlap only if the link were
        // enabled during a countdown, which onAnimationStart prevents.
        val valueAnimator = ValueAnimator.ofFloat(.6f, 0f)
        valueAnimator.duration = 60000L
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // The resend link stays disabled for the full 60 seconds and comes back
                        // only in onAnimationEnd. Cancel is a no-op, so it does not re-enable the
                        // link.
                        resendSms.isEnabled = false
                        time.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        time.visibility = View.GONE
                        resendSms.isEnabled = true
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // no-op
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        // no-op
                    }
                }
        )
        valueAnimator.addUpdateListener { animation: ValueAnimator ->
            onAnimationUpdate(animation)
        }
        valueAnimator.start()
    }
}
