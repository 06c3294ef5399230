/*
 * Runs the first step of password recovery, where the user enters either an email address or a
 * phone number. The emailMode flag decides which input updateModeUi shows and which value
 * onContinueClicked reads. A tap on continue validates the input through the view model, disables
 * the button and calls resetPassword, then observes the result. On success onResetResponse opens
 * the next screen with a bundle of server and user data; on failure it shows the error in a toast.
 * A "source" argument of "profile" hides the back arrow and heading and sets the activity title.
 */
package app.auth.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.Resource
import app.data.factory.Navigator
import app.di.vehicle.repository.ForgotPasswordViewModel
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.ui.binding.ForgotPasswordBinding
import app.ui.view.hide
import app.ui.view.setVisibilityState
import app.ui.view.show
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import ui.base.BaseFragment

class ForgotPasswordFragment : BaseFragment() {

    private lateinit var binding: ForgotPasswordBinding
    /**
     * Only read in onResetResponse on success, so it must be set before a reset request can
     * complete.
     */
    lateinit var activityNavigator: Navigator

    /**
     * Stays null until setupPhoneController runs in onViewCreated, so every use goes through ?.
     * and does nothing before then.
     */
    private var phoneController: PhoneNumberController? = null

    /**
     * False means phone mode; only onToggleModeClicked flips it, and updateModeUi must follow each
     * change.
     */
    private var emailMode = false

    private val viewModel: ForgotPasswordViewModel by viewModels()

    /**
     * Runs during construction, before onCreateView, so anything injected here is ready before any
     * listener can fire.
     */
    init {
        ServiceLocator.getInstance().buildNetworkComponent()
            .inject(this)
    }

    fun onToggleModeClicked(view: View) {
        emailMode = !emailMode
        updateModeUi()
    }

    fun onContinueClicked(view: View) {
        // Only the current mode's values get set: email mode leaves countryCode and phoneNo null,
        // and phone mode leaves emailId null.
        var emailId: String? = null
        var countryCode: String? = null
        var phoneNo: String? = null

        if (emailMode) {
            emailId = binding.emailInput.text.toString()
        } else {
            // The phone values are used only when the result's first element is true, with
            // country_code taken from the second and the number from the third; an invalid number
            // leaves both null for validateInputs.
            phoneController?.validatePhoneNumber(false)?.takeIf { it.first }?.let {
                countryCode = it.second?.country_code
                phoneNo = it.third
            }
        }

        // The button is disabled only after validation passes, so repeated taps cannot send a
        // second request while one is pending; onResetResponse enables it again.
        if (viewModel.validateInputs(emailId, countryCode, phoneNo, emailMode)) {
            binding.continueButton.isEnabled = false
            show(binding.progressBar)

            // The observer is tied to the view lifecycle, and each emission reaches
            // onResetResponse with the inputs captured at click time.
            viewModel.resetPassword(emailId, countryCode, phoneNo)
                ?.observe(viewLifecycleOwner) {
                    onResetResponse(emailId, phoneNo, countryCode, it)
                }
        }
    }

    /**
     * Every emission first restores the button and hides progress; the error branch after ?: runs
     * only when value is null, because let returns a non-null Unit.
     */
    private fun onResetResponse(
        emailId: String?,
        phoneNo: String?,
        countryCode: String?,
        resetResponse: Resource<ResetPasswordResponse>
    ) {
        binding.continueButton.isEnabled = true
        hide(binding.progressBar)

        resetResponse.value?.let {
            val bundle = Bundle().apply {
                // The original source argument goes along unchanged with the server's userID and
                // phoneNumber and the typed inputs; the receiver must read these exact string
                // keys.
                putString("source", arguments?.getString("source"))
                putString("USER_ID", it.data?.userID)
                putString("PHONE", it.data?.phoneNumber)
                putString("email_id", emailId)
                putString("phone_no", phoneNo)
                putString("country_code", countryCode)

            }
            activityNavigator.openResetPassword(requireActivity(), "verify_phone", bundle)

        } ?: resetResponse.error?.let { ToastHelper.showShortToast(it.message) }

    }

    fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupClickListeners() {
        binding.continueButton.setOnClickListener { onContinueClicked(it) }
        binding.toggleModeText.setOnClickListener { onToggleModeClicked(it) }
        binding.backArrowIv.setOnClickListener { onBackClicked(it) }
    }

    private fun setupPhoneController() {
        phoneController = PhoneNumberController(
            childFragmentManager,
            null,
            null,
            R.string.enter_phone_number,
            binding.phoneLayout.root
        ).also {
            lifecycle.addObserver(it)
        }

    }

    /**
     * Switching to email clears the phone input and switching to phone clears the email text, so
     * the hidden field never keeps a stale value; the toggle label names the other mode.
     */
    private fun updateModeUi() {
        with(binding.phoneLayout.root) {
            setVisibilityState(!emailMode)
        }
        with(binding.inputLayout) {
            setVisibilityState(emailMode)
        }

        binding.toggleModeText.text = if (emailMode) {
            phoneController?.clearInput()
            getString(R.string.continue_phone)

        } else {
            binding.emailInput.text = null
            getString(R.string.continue_email)
        }
    }

    override fun getScreenName() = "Forgot Password"

    override fun setViewId() = 0

    override fun bindButterKnife(view: View) {}

    override fun setupComponents() {}

    override fun onFragmentViewInflated() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before setupPhoneController, so on the first pass clearInput is skipped; with
        // emailMode false the phone layout shows and the label reads continue_email.
        updateModeUi()
        setupClickListeners()
        setupPhoneController()

        // The profile variant relies on the activity title in place of the in-layout heading and
        // back arrow.
        if (arguments?.getString("source") == "profile") {
            requireActivity().title = getString(R.string.title_forgot_password)
            hide(binding.backArrowIv)
            hide(binding.forgotPwdHeading)
        }

    }

    companion object {
        /**
         * Stores source (possibly null) under "source", which onViewCreated and onResetResponse
         * read back.
         */
        fun newInstance(source: String?) :ForgotPasswordFragment {
            return ForgotPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                }
            }
        }
    }
}
