/*
 * Runs a four-digit one-time-code screen. On view creation it wires the input listeners, starts a
 * countdown that gates the resend link, and asks the view model to start SMS retrieval. A code
 * arrives either by typing or through an event-bus PayloadException, and once the field holds four
 * characters it is verified against USER_ID. On success the screen opens reset-password, passing
 * source and USER_ID along. Every step reads its inputs from the arguments bundle under the keys
 * that newInstance sets.
 */
package app.auth.password

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.common.Resource
import app.data.factory.Navigator
import app.di.vehicle.repository.OtpViewModel
import app.di2.ServiceLocator
import app.errors2.PayloadException
import app.map.marker.ToastHelper
import ui.base.BaseFragment
import app.ui.binding.VerifyAccountBinding
import app.ui.view.hide
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixlevio.R
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyOtpFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VerifyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    private lateinit var binding: VerifyAccountBinding
    override fun getScreenName(): String = "Verify Password"
    private val viewModel: OtpViewModel by viewModels()
    private var resendCount = 0

    /**
     * Injection runs in the constructor, so it happens before any lifecycle callback.
     */
    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregistration in onStop, so parseOTP only receives events
        // while the fragment is started.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        startResendTimer()
        startSmsRetriever()
        if (arguments?.getString("source") == "profile") {
            requireActivity().title = getString(R.string.verify_account)
            binding.backArrowIv.hide()
            binding.verifyAccHeading.hide()
        }
        val phone = arguments?.getString("PHONE")
        // The replacement keeps the first five and last four characters and puts one star in place
        // of each character between them. For example, the 13-character value +911234567890
        // becomes +9112****7890.
        if (phone != null) {
            // Masks the middle digits of the phone number
            binding.identityText.text = String.format(
                getString(R.string.enter_otp_to),
                phone.replaceRange(5, phone.length - 4, "*".repeat(phone.length - 9))
                    .toString()
            )
        }
    }

    override fun setupComponents() {
    }

    override fun onFragmentViewInflated() {
    }

    override fun setViewId(): Int {
        return 0
    }

    override fun bindButterKnife(rootView: View) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun parseOTP(messageEvent: PayloadException) {
        // Only events whose message is "read_otp" are used. The payload is cast to String, and
        // setting it fires the TextWatcher, which submits the code if it is four characters long.
        if (messageEvent.message == "read_otp") {
            binding.etOtp.setText(messageEvent.`object` as String)
        }
    }

    private fun setupListeners() {
        binding.verifyButton.setOnClickListener {
            // A tap does nothing unless the field holds exactly four characters.
            if (binding.etOtp.text.length == 4) {
                submitOtp()
            }
        }
        binding.resendText.setOnClickListener {
            // The count is checked each time a countdown ends. After the second resend, the next
            // countdown end greys out the link and removes its listener.
            resendCount++
            binding.progressBar.show()
            viewModel.resetPassword(
                arguments?.getString("email_id"), arguments?.getString("country_code"),
                arguments?.getString("phone_no")
            )?.observe(viewLifecycleOwner, Observer {
                handleResendResult(it)
            })
        }
        binding.backArrowIv.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.etOtp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Submits as soon as the length reaches exactly four, so a pasted or SMS-filled
                // code needs no tap.
                if (s?.length == 4) {
                    submitOtp()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun startResendTimer() {
        viewModel.startTimer(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // When the countdown finishes, the timer text is swapped for the resend link.
            override fun onAnimationEnd(animation: Animator?) {
                binding.otpTimer.hide()
                binding.resendText.show()
                if (resendCount >= 2) {
                    binding.resendText.setTextColor(ContextCompat.getColor(requireContext(), R.color.smalltext_lightgrey_54))
                    binding.resendText.setOnClickListener(null)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            // Hiding the link while the countdown runs keeps it from being tapped mid-countdown.
            override fun onAnimationStart(animation: Animator?) {
                binding.resendText.hide()
                binding.otpTimer.show()
            }
        }, {
            updateTimerText(it)
        })
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireContext())
        viewModel.startSmsRetriever(client)
    }

    private fun submitOtp() {
        // USER_ID must be present and numeric. A missing value fails the cast, and a non-numeric
        // one fails toInt.
        val userId = arguments?.getString("USER_ID")?.toInt() as Int
        // The button stays disabled until handleVerifyResult re-enables it, whatever the outcome.
        binding.verifyButton.isEnabled = false
        binding.progressBar.show()
        viewModel.verifyOtp(userId, binding.etOtp.text.toString())
            .observe(viewLifecycleOwner, Observer {
                handleVerifyResult(it)
            })

    }

    private fun handleVerifyResult(resource: Resource<ResetPasswordResponse>) {
        binding.verifyButton.isEnabled = true
        binding.progressBar.hide()
        // A non-null value counts as success. Otherwise the error's message is toasted, and if
        // both are null nothing is shown.
        if (resource.value != null) {
            activityNavigator.openResetPassword(requireActivity(), "reset_password", Bundle().apply {
                putString("source", arguments?.getString("source"))
                putString("USER_ID", arguments?.getString("USER_ID"))
            })
        } else
            resource.error?.let { exception ->
                ToastHelper.showShortToast(exception.message)
            }
    }

    private fun handleResendResult(resource: Resource<ResetPasswordResponse>) {
        binding.progressBar.hide()
        // The timer and retriever restart only on success. On failure the resend link stays
        // visible for another try.
        if (resource.value != null) {
            startResendTimer()
            startSmsRetriever()
        }
    }

    private fun updateTimerText(valueAnimator: ValueAnimator) {
        // Updates are dropped whenever isSafe() returns false.
        if (isSafe())
            binding.otpTimer.text = String.format(
                requireContext().getString(R.string.request_in),
                valueAnimator.animatedValue
            )
    }

    companion object {
        /**
         * Every key bundled here is read elsewhere in the fragment: source, PHONE and USER_ID by
         * the view and verify steps, and the other three by resend.
         */
        fun newInstance(source: String?, userId: String?, phone: String?, emailId: String?, phoneNo: String?, countryCode: String?): VerifyOtpFragment {
            val fragment = VerifyOtpFragment()
            val args = Bundle().apply {
                putString("source", source)
                putString("USER_ID", userId)
                putString("PHONE", phone)
                putString("email_id", emailId)
                putString("phone_no", phoneNo)
                putString("country_code", countryCode)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Read only after a successful verification, to open the reset-password screen.
     */
    lateinit var activityNavigator: Navigator
}
