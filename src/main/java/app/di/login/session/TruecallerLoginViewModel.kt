/*
 * Signs in with a Truecaller-shared profile. trueCallback parses and validates the shared phone
 * number, then sends only its national part to the requester. The server reply comes back through
 * onSignInOtpResponse, which records the sign-up flag and hands the user to the shared base flow,
 * as the OTP path does.
 */
package app.di.login.session

import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.user.login.model.SignInOtpResponse
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import app.analytics3.AnalyticsEvents
import app.di2.ServiceLocator
import app.ui.view.getLocalizedString
import f.k.v0.analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class TruecallerLoginViewModel : LoginBaseViewModel() {

    private var isSignUp = false
    /**
     * The parser is built on first use, inside onSuccessProfileShared, from the application
     * context.
     */
    private val phoneNumberUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(LocoApplication.getAppContext())
    }

    /**
     * This runs after the base init has already injected with the base type. This call passes the
     * subclass instance.
     */
    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    val trueCallback: ITrueCallback = object : ITrueCallback {

        // Logs in with the validated number of the shared profile
        override fun onSuccessProfileShared(trueProfile: TrueProfile) {
            try {
                // The profile's country code is used as the default region for parsing. A parsed
                // +44 20 7946 0000 has nationalNumber 2079460000, which is sent as "2079460000"
                // without the country prefix. Parse errors and invalid numbers post the generic
                // error without changing loading.
                val phoneNumber = phoneNumberUtil.parse(trueProfile.phoneNumber, trueProfile.countryCode)

                if (phoneNumberUtil.isValidNumber(phoneNumber)) {
                    (loading as MutableLiveData<Boolean>).postValue(true)
                    loginHttpApiService.loginWithTrueCaller(
                        phoneNumber.nationalNumber.toString(), trueProfile
                    )
                } else {
                    (errorMessage as MutableLiveData<String>).postValue(getLocalizedString(R.string.some_err_occ))
                }
            } catch (error: NumberParseException) {
                (errorMessage as MutableLiveData<String>).postValue(getLocalizedString(R.string.some_err_occ))
            }
        }

        override fun onFailureProfileShared(trueError: TrueError) {}

        override fun onVerificationRequired(trueError: TrueError?) {}
    }

    override fun isSignUpFlow() = isSignUp

    override fun onLoginSuccess(loginId: String) {
        if (isSignUp) {
            EventLogger.logSourcedAltEvent(loginId, AnalyticsEvents.truecallerSource())
        } else {
            EventLogger.logSourcedEvent(loginId, AnalyticsEvents.truecallerSource())
        }
    }

    fun onSignInOtpResponse(signInOtpResponse: SignInOtpResponse) {
        // isSignUp is set first, so both onLoginSuccess and isSignUpFlow see this response's
        // value.
        isSignUp = signInOtpResponse.isSignUp
        signInOtpResponse.userDataResponse?.let { userData ->
            handleUserData(userData)
        } ?: run {
            showError(getLocalizedString(R.string.some_err_occ))
        }
    }
}
