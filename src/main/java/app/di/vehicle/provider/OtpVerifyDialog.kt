/*
 * Asks the user, after a password change, whether to sign out other sessions. Continue calls the
 * password repository and stores the returned token, while Cancel just closes the dialog. The
 * repository is injected in init, at construction, and the binding is inflated in onCreate. Both
 * are therefore set before onCreateView attaches the click listeners that use them.
 */
package app.di.vehicle.provider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.password.PasswordRepository
import app.prefs.PreferenceStore
import app.common.Resource
import app.dialog.BaseDialogFragment2
import app.di2.ServiceLocator
import app.ui.binding.DialogLogoutChangePasswordBinding
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import javax.inject.Inject

/**
 * Shown as a dialog that asks to sign out other sessions after a password change; the id is a
 * constructor argument, so it is not kept in a bundle, and one recreated by the system has id 0.
 */
class OtpVerifyDialog(val userId: Int = 0) : BaseDialogFragment2() {
    lateinit var binding: DialogLogoutChangePasswordBinding

    @Inject
    lateinit var resetPasswordRepository: PasswordRepository

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun createContentView(): View  = binding.root
    override fun isDismissibleOnTouch(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    companion object;

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DialogLogoutChangePasswordBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindClickListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun bindClickListeners() {
        binding.continueButton.setOnClickListener {

            // A user id of 0 sends no request
            userId.takeIf { it != 0 }?.let {
                // The LiveData is observed with this fragment as lifecycle owner, so results stop
                // arriving once that lifecycle is destroyed; each tap starts a new request with
                // its own observer.
                resetPasswordRepository.logoutAfterPasswordChange(it).observe(this){
                    onResetSuccess(it)
                }
            }
        }

        binding.cancelButton.setOnClickListener {
            onCancelClick()
        }
    }

    /**
     * Only a Resource with a non-null value saves the token and closes the dialog; a Resource
     * without a value leaves the dialog open and the stored token unchanged.
     */
    private fun onResetSuccess(it: Resource<ResetPasswordResponse>) {
        val value = it.value
        if(value!= null) {
            PreferenceStore.getDefault().putString("authentication_token", value.data?.token)
            onCancelClick()
        }

    }

    private fun onCancelClick() {
        requireDialog().cancel()
    }

}
