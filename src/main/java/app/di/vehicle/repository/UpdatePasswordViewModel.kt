/*
 * Sets a new password for a user id through the injected PasswordRepository's resetPassword call
 * and hands back its LiveData result without keeping state. The repository is injected in init, so
 * it is ready once the ViewModel is constructed.
 */
package app.di.vehicle.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.auth.password.PasswordRepository
import app.common.Resource
import app.di2.ServiceLocator
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import javax.inject.Inject

class UpdatePasswordViewModel : ViewModel() {

    @Inject
    lateinit var repository: PasswordRepository

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    fun updatePassword(
        userId: Int, password: String
    ): LiveData<Resource<ResetPasswordResponse>> {
        return repository.resetPassword(
            userId, password
        )
    }


}
