/*
 * Runs the change-password screen, where the user enters a current password, a new one and a
 * confirmation. Submitting reads the stored username, asks the view model to validate the three
 * fields, then observes the LiveData from changePassword and routes each result to
 * onChangePasswordResult. The "source" argument set by newInstance is read twice: to pick the
 * activity title when the view is created, and to build the dialog shown after a successful
 * change. The binding is created in onCreateView, so listeners are attached only after it exists.
 */
package app.auth.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.common.Resource
import app.analytics3.AnalyticsTracker2
import ui.base.BaseFragment
import app.di2.ServiceLocator
import app.data.factory.Navigator
import app.prefs.PreferenceStore
import app.map.marker.ToastHelper
import app.ui.view.hide
import app.ui.view.show
import app.ui.view.togglePasswordVisibility
import app.ui.binding.ChangePasswordBinding
import app.di.vehicle.provider.LogoutOtherDialog
import app.di.vehicle.repository.ChangePasswordViewModel
import com.ixlevio.R
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse
import javax.inject.Inject

class ChangePasswordFragment : BaseFragment() {

    private lateinit var binding: ChangePasswordBinding

    @Inject
    lateinit var activityNavigator: Navigator

    private val viewModel by viewModels<ChangePasswordViewModel>()

    /**
     * Injection runs in the constructor, so activityNavigator is set before any click handler can
     * reach openResetPassword.
     */
    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun setViewId(): Int {
        return 0
    }

    override fun bindButterKnife(view: View) {
    }

    override fun setupComponents() {
    }

    override fun onFragmentViewInflated() {
    }

    override fun getScreenName(): String {
        return "Change Password"
    }

    private fun onToggleCurrentPasswordVisibility(view: View) {
        binding.currPassword.togglePasswordVisibility(binding.imgShowCurrentPass)
    }

    private fun onToggleNewPasswordVisibility(view: View) {
        binding.password.togglePasswordVisibility(binding.imgShowPassword)
    }

    private fun onToggleConfirmPasswordVisibility(view: View) {
        binding.confirmPassword.togglePasswordVisibility(binding.imgShowConfirmPass)
    }

    private fun onForgotPasswordClicked(view: View) {
        activityNavigator.openResetPassword(requireActivity(), "forgot_password", arguments)
    }

    private fun onSubmitClicked(view: View) {
        // If no username is stored, or it is empty, or validation fails, this method does nothing
        // further and shows no message of its own.
        PreferenceStore.getDefault().getString("username", "")?.let { username ->
            if (username.isNotEmpty() && viewModel.validatePasswords(
                    binding.currPassword.text.toString(), binding.password.text.toString(),
                    binding.confirmPassword.text.toString())) {
                // The save button stays disabled while the request runs, so repeated taps cannot
                // start a second request; onChangePasswordResult enables it again.
                binding.saveButton.isEnabled = false
                binding.progressBar.show()
                // The new password is passed before the current one. Observing with
                // viewLifecycleOwner stops updates once the view is destroyed.
                viewModel.changePassword(
                    username, binding.password.text.toString(),
                    binding.currPassword.text.toString()).observe(viewLifecycleOwner) {
                    onChangePasswordResult(it)
                }
            }
        }
    }

    /**
     * Every emitted result enables the button again and hides the progress bar, even one with
     * neither value nor error, which then matches no branch. If both value and error are set, the
     * success branch wins.
     */
    private fun onChangePasswordResult(it: Resource<ChangePasswordResponse>) {
        binding.saveButton.isEnabled = true
        binding.progressBar.hide()
        when {
            it.value != null -> {
                // A missing argument or a null source gives an empty string to the dialog.
                val type = arguments?.getString("source") ?: ""

                LogoutOtherDialog(type).show(childFragmentManager, "success_change_password_dialog_tag")
                AnalyticsTracker2.logEvent("CHANGE_PASSWORD_SUCCESS")
            }
            it.error != null -> {
                ToastHelper.showShortToast(it.error?.message)
                AnalyticsTracker2.logEvent("CHANGE_PASSWORD_FAILURE")
            }
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setClickListeners() {
        binding.forgotPasswordText.setOnClickListener(::onForgotPasswordClicked)
        binding.imgShowCurrentPass.setOnClickListener(::onToggleCurrentPasswordVisibility)
        binding.imgShowPassword.setOnClickListener(::onToggleNewPasswordVisibility)
        binding.imgShowConfirmPass.setOnClickListener(::onToggleConfirmPasswordVisibility)
        binding.saveButton.setOnClickListener(::onSubmitClicked)
        binding.cancelButton.setOnClickListener(::onBackClicked)
    }

    /**
     * binding is assigned only here, so setClickListeners and the result handler must not run
     * before this method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        // The title is changed only for the "profile" source; other sources keep the activity's
        // current title.
        if (arguments?.getString("source") == "profile") {
            requireActivity().title = getString(R.string.change_password)
        }
    }

    companion object {
        /**
         * source may be null. It is stored under the "source" key that onViewCreated and the
         * success branch read.
         */
        fun newInstance(source: String?): ChangePasswordFragment {
            return ChangePasswordFragment().apply {
                arguments = Bundle().apply { putString("source", source) }
            }
        }
    }
}
