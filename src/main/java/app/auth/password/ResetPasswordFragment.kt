/*
 * Sets a new password for a known user after recovery. The user enters the password twice, and
 * only a pair that passes PasswordValidator leads to an updatePassword call for the USER_ID
 * argument. The observed result either opens LogoutOtherDialog and stores the returned user id in
 * preferences, or shows the error in a toast. The "source" argument set by newInstance chooses the
 * profile variant of the layout and is passed on to the dialog.
 */
package app.auth.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.Resource
import app.di.vehicle.provider.LogoutOtherDialog
import app.di.vehicle.repository.UpdatePasswordViewModel
import app.di2.ServiceLocator
import app.map.marker.PasswordValidator
import app.map.marker.ToastHelper
import app.storage.PrefsStore
import app.ui.binding.ResetPasswordBinding
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.togglePasswordVisibility
import com.ixlevio.R
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import dagger.Lazy
import ui.base.BaseFragment

class ResetPasswordFragment : BaseFragment() {

    private lateinit var binding: ResetPasswordBinding

    /**
     * Lazy, so the preference store is fetched with get() only when a successful result is stored.
     */
    lateinit var sharedPref: Lazy<PrefsStore>

    private val viewModel: UpdatePasswordViewModel by viewModels()

    init {
        ServiceLocator.getInstance().buildNetworkComponent()
            .inject(this)
    }

    /**
     * Each toggle pairs one password field with its own eye icon, so the two fields switch
     * visibility on their own.
     */
    fun onShowPasswordClicked(view: View) {
        togglePasswordVisibility(binding.password, binding.imgShowPass)
    }

    fun onShowConfirmClicked(view: View) {
        togglePasswordVisibility(binding.confirmPassword, binding.imgShowConfirmPass)
    }

    fun onSubmitClicked(view: View) {
        val password = binding.password.text.toString()
        val confirmPassword = binding.confirmPassword.text.toString()

        // Progress shows and the button disables only when validation passes, which blocks a
        // duplicate request while one is pending.
        if (PasswordValidator.validateNewPassword(password, confirmPassword)) {
            show(binding.progressBar)
            binding.saveButton.isEnabled = false

            // Requires USER_ID to hold a decimal integer string, for example "42" becomes 42; a
            // missing or non-numeric value throws here.
            val userId = arguments?.getString("USER_ID")?.toInt() as Int

            viewModel.updatePassword(userId, password)
                .observe(viewLifecycleOwner) {
                    onResetResponse(it)
                }
        }
    }

    /**
     * The error branch after ?: runs only when value is null, since let returns Unit.
     */
    private fun onResetResponse(resetResponse: Resource<ResetPasswordResponse>) {
        hide(binding.progressBar)
        binding.saveButton.isEnabled = true

        resetResponse.value?.let {
            // An absent source becomes an empty string for the dialog.
            LogoutOtherDialog(arguments?.getString("source") ?: "")
                .show(childFragmentManager, "success_change_password_dialog_tag")

            // Stores userID converted with toInt, or 0 when data or userID is null.
            sharedPref.get().putInt("user_id", it.data?.userID?.toInt() ?: 0)

        } ?: resetResponse.error?.let { ToastHelper.showShortToast(it.message) }

    }

    fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Close and back both act as a system back press.
     */
    fun onCloseClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupClickListeners() {
        binding.imgShowPass.setOnClickListener { onShowPasswordClicked(it) }
        binding.imgShowConfirmPass.setOnClickListener { onShowConfirmClicked(it) }
        binding.saveButton.setOnClickListener { onSubmitClicked(it) }
        binding.backArrowIv.setOnClickListener { onBackClicked(it) }
        binding.cancelButton.setOnClickListener { onCloseClicked(it) }
    }

    override fun getScreenName() = "Reset Password"

    override fun setViewId() = 0

    override fun bindButterKnife(view: View) {}

    override fun setupComponents() {}

    override fun onFragmentViewInflated() {}


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()

        if (arguments?.getString("source") == "profile") {
            // Change UI for Profile
            requireActivity().title = getString(R.string.reset_password)
            hide(binding.backArrowIv)
            hide(binding.resetPwdHeading)
        }
    }

    companion object Factory {

        /**
         * USER_ID is kept as a string and parsed to Int only at submit.
         */
        fun newInstance(source: String?, userId: String?): ResetPasswordFragment {
            return ResetPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("USER_ID", userId)
                }
            }
        }
    }
}
