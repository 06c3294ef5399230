/*
 * Shows a phone-number entry screen that either requests a new OTP for the already stored number
 * or registers a new number, then opens the OTP entry screen. On submit, the input is validated
 * through PhoneNumberController, compared with the stored number in PreferenceStore, and passed to
 * LoginRequester. Results come back asynchronously as LoginEvents, which verifyEvents handles on
 * the main thread only while the fragment is between onStart and onStop. Dependencies are injected
 * in the constructor, and the binding is created in onCreateView before onActivityCreated wires
 * the controller and click listener.
 */
package app.di.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.analytics3.AnalyticsTracker2
import ui.base.BaseLegacyFragment
import app.di2.ServiceLocator
import app.data.factory.Navigator
import app.prefs.PreferenceStore
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.show
import app.ui.binding.VerifyPhoneNoBinding
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.user.data.model.AddNumberResponse
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class VerifyPhoneFragment : BaseLegacyFragment() {
    private var phoneController: PhoneNumberController? = null
    @Inject
    lateinit var httpService: LoginRequester
    @Inject
    lateinit var activityNavigator: Navigator

    private lateinit var binding: VerifyPhoneNoBinding
    val userPrefs: PreferenceStore? = PreferenceStore.getDefault()

    override fun getBindingRootView(): View = binding.root

    override fun getScreenName(): String? = null

    override fun initSearch(searchView: SearchView) {}

    init {
        // Injection runs during construction, so both @Inject fields are set before any lifecycle
        // callback uses them.
        ServiceLocator.instance.buildNetworkComponent().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupPhoneController()
        bindClickListeners()
        AnalyticsTracker2.trackEvent(arguments?.getString("source"), "Ver_Num_Dialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, because getBindingRootView reads the lateinit field
        // and would throw if it were accessed first.
        binding = VerifyPhoneNoBinding.inflate(inflater, container, false)
        return setupUI(inflater, container, R.layout.fragment_verify_phone_no)
    }

    private fun bindClickListeners() {
        binding.submitButton.setOnClickListener { onSendOtpClick(it) }
    }

    private fun setupPhoneController() {
        val view = this.binding.clPhoneNo.root
        phoneController = PhoneNumberController(
            childFragmentManager, null, null, R.string.enter_phone_number, view
        )
        // Registering as an observer lets the controller receive this fragment's lifecycle events.
        lifecycle.addObserver(phoneController!!)
    }

    private fun onNumberAdded(addNumberResponse: AddNumberResponse) {
        this.activityNavigator.openEnterOtp(
            requireContext(),
            addNumberResponse.number,
            addNumberResponse.id,
            "verify_phone_num"
        )
        // The hosting activity is finished once the OTP screen has been started.
        requireActivity().finish()
    }

    private fun onSendOtpClick(view: View) {
        AnalyticsTracker2.trackEvent(arguments?.getString("source"), "Send_Otp")

        // If userPrefs is null, userPhoneId is null; that still passes the check below, and
        // isNumberChanged then reports a change, so a new number is added.
        val userPhoneId: Long? = userPrefs?.getLong("user_phone_id", 0)

        // Returns quietly when there is no controller or when validation fails.
        val validation = phoneController?.validatePhoneNumber(false) ?: return
        if (!validation.first) return

        // unless the stored phone id is 0, an unchanged number only needs a new OTP
        if (userPhoneId != 0L) {
            // Built to match the stored "user_number" format, for example calling code 91 (or +91)
            // and number 9876543210 give "+919876543210".
            val fullPhoneNumber = "+${validation.second?.calling_code?.removePrefix("+")}${validation.third}"

            if (!isNumberChanged(fullPhoneNumber)) {
                binding.progressBar.show()
                httpService.requestOtp(userPhoneId)
                return
            }
        }

        // The stored verified flag is cleared before the new number is submitted.
        userPrefs?.putBoolean("is_phone_no_verified", false)
        binding.progressBar.show()
        httpService.requestAddNumber(
            true,
            validation.second?.country_code ?: "",
            validation.third
        )
    }

    private fun isNumberChanged(fullPhoneNumber: String) =
        userPrefs?.getString("user_number", "") != fullPhoneNumber

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(events: LoginEvent) {
        // The progress bar is hidden for every LoginEvent, including messages this screen ignores.
        binding.progressBar.hide()
        // An OTP-sent success is routed to onNumberAdded, since both responses are
        // AddNumberResponse.
        when (events.message) {
            "number_added_success" -> onNumberAdded(events.`object` as AddNumberResponse)
            "otp_request_sent_success" -> onNumberAdded(events.`object` as AddNumberResponse)
            "number_added_failure" -> ToastHelper.showShortToast(events.`object` as String)
            "otp_request_sent_failure" -> ToastHelper.showShortToast(events.`object` as String)
            else -> {}
        }

    }

    override fun onStart() {
        super.onStart()
        // Registering only while started means events posted after onStop never reach this
        // fragment.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * The source string is read back for analytics both when the screen appears and when Send
         * OTP is clicked.
         */
        fun newInstance(source: String): VerifyPhoneFragment {
            val args = Bundle()
            args.putString("source", source)

            val fragment = VerifyPhoneFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
