/*
 * Passes a password change to the injected PasswordRepository and checks the three entered fields
 * with PasswordValidator. Neither method keeps state, so validatePasswords can run before
 * changePassword without affecting it. The repository is injected in init and is ready once the
 * ViewModel is constructed.
 */
package app.di.vehicle.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.auth.password.PasswordRepository
import app.common.Resource
import app.map.marker.PasswordValidator
import app.di2.ServiceLocator
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse
import javax.inject.Inject

class ChangePasswordViewModel : ViewModel() {

    @Inject
    lateinit var repository: PasswordRepository

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    fun changePassword(
        loginId: String,
        password: String,
        currentPass: String
    ): LiveData<Resource<ChangePasswordResponse>> {
        // Argument order matters: the new password is passed before the current one.
        return repository.changePassword(
            loginId,
            password,
            currentPass
        )
    }

    fun validatePasswords(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Boolean {
        return PasswordValidator.validateChangePassword(
            currentPassword,
            newPassword,
            confirmPassword
        )
    }
}
