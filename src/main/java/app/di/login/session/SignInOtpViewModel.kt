/*
 * Handles OTP sign-in. Three calls forward the request, resend and validate steps to the
 * requester. onSignInOtpResponse then records whether the server reports a sign-up and passes the
 * user into the shared base flow.
 */
package app.di.login.session

import com.ixlevio.R
import com.ixlevio.user.login.model.SignInOtpResponse
import app.analytics3.AnalyticsEvents
import app.ui.view.getLocalizedString
import f.k.v0.analytics.EventLogger

class SignInOtpViewModel : LoginBaseViewModel() {

    private var isSignUp = false

    /**
     * Each method calls the requester method of its own name.
     */
    fun resendOtp(loginId: Long?) {
        loginHttpApiService.resendOtp(loginId)
    }

    /**
     * This forwards to validateOtp on the requester.
     */
    fun verifyOtp(loginId: Long?, otp: String) {
        loginHttpApiService.validateOtp(loginId, otp)
    }

    fun requestOtp(loginId: Long?) {
        loginHttpApiService.requestOtp(loginId)
    }

    fun onSignInOtpResponse(signInOtpResponse: SignInOtpResponse) {
        // isSignUp must be set before handleUserData, because that call reaches onLoginSuccess,
        // which picks the analytics event from it. The consent step later reads the same flag
        // through isSignUpFlow.
        isSignUp = signInOtpResponse.isSignUp
        signInOtpResponse.userDataResponse?.let { userData ->
            handleUserData(userData)
        } ?: run {
            showError(getLocalizedString(R.string.some_err_occ))
        }
    }

    override fun isSignUpFlow() = isSignUp

    override fun onLoginSuccess(loginId: String) {
        if (isSignUp) {
            EventLogger.logSourcedAltEvent(loginId, AnalyticsEvents.signInSource())
        } else {
            EventLogger.logSourcedEvent(loginId, AnalyticsEvents.signInSource())
        }
    }
}
