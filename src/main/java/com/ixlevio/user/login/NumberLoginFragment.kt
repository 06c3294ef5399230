/*
 * Login screen that takes a phone number, asks the backend to send a one-time code and opens the
 * code entry screen when that succeeds. The accept button runs requestOtp, which validates through
 * PhoneNumberController and calls LoginRequester. The result comes back as a LoginEvent on
 * EventBus, and verifyEvents handles it and clears the loading state. The fragment is registered
 * on EventBus only from onStart to onStop, and the time on screen is logged at each stop.
 */
package com.ixlevio.user.login

import android.view.View
import android.widget.LinearLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.user.data.model.ValidateNumberResponse
import androidx.databinding.DataBindingUtil
import app.analytics3.AnalyticsEventBuilder
import app.analytics3.AnalyticsEvents.AnalyticsKeys
import app.analytics3.AnalyticsTracker
import app.analytics3.AnalyticsTracker2 as EventTracker
import app.analytics3.EventLogger
import app.data.factory.Navigator
import app.di.login.LoginEvent
import app.di.login.LoginRequester
import app.di2.ServiceLocator
import app.network.ConnectionUtils
import app.map.marker.ToastHelper
import app.prefs.PreferenceStore
import app.singleton.BaseSingleton
import app.ui.binding.ConsentAgreementBinding
import ui.base.BaseFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NumberLoginFragment : BaseFragment() {
    lateinit var binding: ConsentAgreementBinding

    @BindView(R.id.language_layout)
    lateinit var languageLayout: LinearLayout

    /**
     * Set in onStart. logScreenDuration subtracts it from the time at onStop, so each logged
     * duration covers one start-to-stop span.
     */
    private var startTimeMillis: Long = 0
    private var phoneNumberController: PhoneNumberController? = null
    /**
     * Blocks repeat OTP requests while one is pending. It is set once the request is sent and
     * cleared by either result message in verifyEvents.
     */
    private var requestInProgress = false
    @Inject
    lateinit var activityNavigator: Navigator
    @Inject
    lateinit var httpService: LoginRequester

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun setupComponents() {
    }

    /**
     * Logs the duration under the current session id, then sets the session id to Sign-Up for
     * later events.
     */
    private fun logScreenDuration() {
        EventLogger.trackEventWithProps(
            AnalyticsKeys.screenEventName,
            AnalyticsTracker.getSessionId(),
            AnalyticsEventBuilder().addProperty(AnalyticsKeys.durationKey,
                (System.currentTimeMillis() - startTimeMillis))
        )
        AnalyticsTracker.setSessionId("Sign-Up")
    }

    private fun setClickListeners() {
        binding.acceptButton.setOnClickListener {
            EventTracker.trackEvent("Sign_Up_Screen_Next")
            // Connectivity is checked here and again in requestOtp after validation. When offline,
            // only a toast is shown.
            if (!ConnectionUtils.isNetworkAvailable()) {
                ToastHelper.showShortToastRes(R.string.no_internet)
                return@setOnClickListener
            }
            requestOtp()
        }


        binding.subtitleText.setOnClickListener {
            activityNavigator.dialPhoneNumber(context, binding.subtitleText.text.toString())
        }

        binding.footerText.setOnClickListener {
            activityNavigator.sendEmailEnquiry(context, binding.footerText.text.toString())
        }

        binding.cancelButton.setOnClickListener {
            Navigator.openUsernameLogin(requireActivity())
            EventTracker.trackEvent("Sign_Up_Screen_Proceed_With_Login_Id")
        }
    }

    override fun bindButterKnife(view: View) {
        // Uses requireView(), so the view must already exist. The !! throws if the layout has no
        // data binding.
        binding = DataBindingUtil.bind(requireView())!!
        ButterKnife.bind(this, requireView())
    }

    /**
     * A stored email or phone number takes priority; the string resources are used only as
     * defaults.
     */
    private fun populateFields() {
        binding.footerText.text =
            PreferenceStore.getNonDeleting().getStringValue("email_id", getString(R.string.ixlevio_email))
        binding.subtitleText.text = PreferenceStore.getNonDeleting().getStringValue(
            "phone_number",
            getString(R.string.ixlevio_phone_number)
        )
    }

    /**
     * Does nothing while a request is pending, while the controller is still null, when validation
     * returns null, or when the number is invalid.
     */
    private fun requestOtp() {
        if (requestInProgress) {
            return
        } else {
            phoneNumberController?.let {
                // The first element of the result is the validity flag. The second carries
                // country_code, which is sent as an empty string when null. The third is the
                // number that is sent.
                it.validatePhoneNumber(false)?.let { pair ->
                    if (pair.first) {
                        if (!ConnectionUtils.isNetworkAvailable()) {
                            ToastHelper.showShortToastRes(R.string.no_internet)
                        } else {
                            binding.loadingIndicator.visibility = View.VISIBLE
                            httpService.validatePhoneNumber(pair!!.second?.country_code ?: "", pair.third)
                            // Set only after the call is issued. A failed offline check leaves it
                            // false, so the user can retry.
                            requestInProgress = true
                        }
                    } else {
                        return
                    }
                }
            }

        }

    }

    private fun initPhoneNumberController() {
        phoneNumberController = PhoneNumberController(
            supportFragmentManager,
            null,
            null,
            R.string.enter_phone_number,
            binding.clPhoneNo.root
        ).also { lifecycle.addObserver(it) }
    }

    override fun onFragmentViewInflated() {
        populateFields()
        setClickListeners()
        initPhoneNumberController()
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun setViewId(): Int {
        return R.layout.fragment_number_login
    }

    /**
     * Registration is paired with onStop, so login results that arrive while the fragment is
     * stopped are not delivered here.
     */
    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        logScreenDuration()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLanguagEevent(languageDialogBus: BaseSingleton) {
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(events: LoginEvent) {
        // Other messages are ignored. Each handled case casts object to the type it expects, so a
        // payload of another type throws ClassCastException.
        when (events.message) {
            "number_received_success" -> {
                binding.loadingIndicator.visibility = View.GONE
                requestInProgress = false
                val validateNumberResponse = events.`object` as ValidateNumberResponse
                ToastHelper.showShortToast(validateNumberResponse.message)
                // Passes the number and phoneId from the response to the OTP screen, with sign_in
                // as the flow.
                activityNavigator.openEnterOtp(
                    requireActivity(),
                    validateNumberResponse.number,
                    validateNumberResponse.phoneId, "sign_in"
                )
            }
            "number_received_failure" -> {
                ToastHelper.showShortToast(events.`object` as String)
                binding.loadingIndicator.visibility = View.GONE
                requestInProgress = false
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }

    companion object {
        fun newInstance(): NumberLoginFragment {
            return NumberLoginFragment()
        }
    }

}
