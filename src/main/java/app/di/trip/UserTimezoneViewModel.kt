/*
 * Keeps a timezone picked by the user, compares it with the one saved in preferences and sends it
 * through the injected repository. Call setTimezone before requestTimezoneUpdate; until then the
 * request returns null and nothing is sent.
 */
package app.di.trip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.PreferenceStore
import app.di.otp.UserRepository
import app.di2.ServiceLocator
import com.ixlevio.taltazo.model.SuccessMessageResponse
import javax.inject.Inject

class UserTimezoneViewModel : ViewModel() {

    @Inject
    lateinit var userHttpApiService: UserRepository

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    val loadingState = MutableLiveData(false)

    var timezone: String? = null
        private set

    fun requestTimezoneUpdate(): LiveData<SuccessMessageResponse>? {
        return timezone?.let { userHttpApiService.setUserTimezone(timezone = it) }
    }

    fun getUserTimezone(): String {
        return PreferenceStore.getDefault().getString("USER_TIMEZONE", "")
    }

    fun setTimezone(timezone: String) {
        // True only when the choice differs from the saved value, for example saved "UTC" and new
        // "Asia/Tokyo".
        loadingState.value = getUserTimezone() != timezone
        this.timezone = timezone
    }
}
