/*
 * Handles username and password sign-in. It validates both fields before sending the request, then
 * feeds the returned user into the shared base flow. A login is never treated as a sign-up, so the
 * dashboard loads without caching regions.
 */
package app.di.login.session

import com.ixlevio.R
import com.ixlevio.user.login.model.Credentials
import com.ixlevio.user.login.model.LoginData
import app.ui.view.getLocalizedString
import f.k.v0.analytics.EventLogger
import androidx.lifecycle.MutableLiveData

class PasswordLoginViewModel : LoginBaseViewModel() {

    fun onLoginDataReceived(loginData: LoginData) {
        loginData.user?.let { userData ->
            handleUserData(userData)
        } ?: run {
            showError(getLocalizedString(R.string.some_err_occ))
        }
    }

    fun submitCredentials(username: String?, password: String?) {
        // isNullOrBlank also rejects whitespace-only input: a password of "   " shows the
        // fill-fields error and sends nothing. Past this check, Kotlin smart-casts both values to
        // non-null String for Credentials.
        if (username.isNullOrBlank() || password.isNullOrBlank()) {
            showError(getLocalizedString(R.string.fill_empty_fields))
        } else {
            (loading as MutableLiveData<Boolean>).postValue(true)
            val credentials = Credentials(username, password)
            loginHttpApiService.loginWithCredentials(credentials)
        }
    }

    override fun isSignUpFlow() = false

    override fun onLoginSuccess(loginId: String) {
        EventLogger.logSimpleEvent(loginId)
    }
}
