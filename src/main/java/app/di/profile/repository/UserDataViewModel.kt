/*
 * Passes requests for timezone and user data straight to the injected UserRepository, which is set
 * up when the view model is constructed.
 */
package app.di.profile.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import app.di.otp.UserRepository
import com.ixlevio.user.data.model.TimezoneModel
import com.ixlevio.user.data.model.UserDataResponse
import javax.inject.Inject

class UserDataViewModel : ViewModel() {

    @Inject
    lateinit var userHttpApiService: UserRepository

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    /**
     * Unlike getUserData, the timezone is not wrapped in Resource, so this type carries no error
     * state.
     */
    fun getTimezone(): LiveData<TimezoneModel> {
        return userHttpApiService.fetchTimezone()
    }

    fun getUserData(): LiveData<Resource<UserDataResponse>> {
        return userHttpApiService.fetchUserData()
    }
}
