/*
 * Validates the forgot-password form and sends it through the injected PasswordRepository's
 * sendOtp call. When isEmailLogin is true, validateInputs checks only the email and shows a toast
 * when it is blank or invalid. Otherwise it checks only that both password fields are filled.
 */
package app.di.vehicle.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.auth.password.PasswordRepository
import app.common.Resource
import app.di2.ServiceLocator
import app.map.marker.PasswordValidator
import app.map.marker.ToastHelper
import com.ixlevio.R
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import javax.inject.Inject

class ForgotPasswordViewModel : ViewModel() {
    @Inject
    lateinit var repository: PasswordRepository

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    fun resetPassword(
        loginId: String?,
        newPassword: String?,
        confirmPassword: String?
    ): LiveData<Resource<ResetPasswordResponse>> {
        return repository.sendOtp(loginId, newPassword, confirmPassword)

    }

    fun validateInputs(
        loginId: String?,
        newPassword: String?,
        confirmPassword: String?,
        isEmailLogin: Boolean
    ): Boolean {
       return if (isEmailLogin) {
            if (loginId.isNullOrBlank() || !PasswordValidator.isValidEmail(loginId)) {
                ToastHelper.showShortToastRes(R.string.invalid_email)
               false
            } else true
        } else {
            // No toast here and no comparison of the two passwords, so "abc" and "xyz", both
            // non-blank, give true.
            !newPassword.isNullOrBlank() && !confirmPassword.isNullOrBlank()
        }
    }
}
