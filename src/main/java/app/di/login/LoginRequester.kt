/*
 * Wraps HttpApiService login and phone-number calls so that each result becomes a LoginEvent
 * posted on the default EventBus instead of being returned to the caller. Each public method
 * enqueues one asynchronous call and attaches a callback. Most callbacks are nested
 * RetryingCallback subclasses that implement handleSuccess and handleFailure, while credential
 * login uses a plain Retrofit Callback that checks status codes itself. Subscribers tell results
 * apart by the event's message string, and the event's object holds the response body, an error
 * message string, or, for Truecaller failures, a Throwable. No state is kept between calls.
 */
package app.di.login

import app.format.LegalConstants
import app.map.marker.DeviceUtil
import app.network.callback.RetryingCallback
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.user.data.model.AddNumberResponse
import com.ixlevio.user.data.model.ValidateNumberResponse
import com.ixlevio.user.login.model.Credentials
import com.ixlevio.user.login.model.LoginData
import com.ixlevio.user.login.model.SignInOtpResponse
import com.ixlevio.user.login.model.TrueCallerLoginModel
import com.truecaller.android.sdk.TrueProfile
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * The service arrives through the constructor, which lets it be provided by injection as
 * VerifyPhoneFragment does.
 */
class LoginRequester constructor(val httpApiService: HttpApiService) {

    fun requestAddNumber(isPhoneRegistered: Boolean, countryCode: String, number: String) {
        httpApiService.addPhoneNumber(isPhoneRegistered, countryCode, number)
            .enqueue(AddNumberCallback())
    }

    /**
     * Uses the same endpoint as resendOtp, but with a different callback, so subscribers can tell
     * a first request ("otp_request_sent_*") from a resend ("otp_request_re_sent_*").
     */
    fun requestOtp(userPhoneId: Long?) {
        httpApiService.getOTP(userPhoneId).enqueue(OtpSentCallback())
    }

    fun resendOtp(userPhoneId: Long?) {
        httpApiService.getOTP(userPhoneId).enqueue(OtpResentCallback())
    }

    /**
     * The request model combines the given phone number with the country code taken from the
     * Truecaller profile and the whole profile itself.
     */
    fun loginWithTrueCaller(phoneNumber: String, trueProfile: TrueProfile) {
        httpApiService.loginWithTrueCaller(
            TrueCallerLoginModel(
                phoneNumber,
                trueProfile.countryCode,
                trueProfile
            )
        )
            .enqueue(TrueCallerLoginCallback())
    }

    /**
     * Posts the generic login failure message; the credential-login callback uses it whenever no
     * server message can be extracted.
     */
    fun postLoginFailure() {
        EventBus.getDefault()
            .post(LoginEvent("on_login_failure", "Something went wrong!!"))
    }

    fun validatePhoneNumber(countryCode: String, phoneNumber: String) {
        httpApiService.validateNumber(countryCode, phoneNumber)
            .enqueue(ValidateNumberCallback())
    }

    /**
     * The device id from DeviceUtil is sent along with the phone id and OTP.
     */
    fun validateOtp(userPhoneId: Long?, otp: String) {
        httpApiService.validateOtp(userPhoneId, otp, DeviceUtil.getDeviceId())
            .enqueue(OtpValidateCallback())
    }

    fun loginWithCredentials(credentials: Credentials) {
        httpApiService.validateUser(credentials).enqueue(object : Callback<LoginData> {
            override fun onFailure(call: Call<LoginData>, t: Throwable) {
                postLoginFailure()
            }

            override fun onResponse(call: Call<LoginData>, response: Response<LoginData>) {
                // Only the two success codes count as a successful login; any other status,
                // including other 2xx codes, goes down the error-body path.
                val statusCode = response.code()
                if (statusCode == LegalConstants.HTTP_OK || statusCode == LegalConstants.HTTP_CREATED) {
                    EventBus.getDefault().post(LoginEvent("on_login_success", response.body()))
                    return
                }

                try {
                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        val errorBodyString = errorBody.string()
                        if (errorBodyString != null) {
                            val errorJsonObject = JSONObject(errorBodyString)
                            // For example, a 401 with body {"message":"Invalid password"} posts
                            // on_login_failure carrying "Invalid password"; a body without a
                            // "message" key makes getString throw JSONException.
                            val errorMessage = errorJsonObject.getString("message")
                            EventBus.getDefault().post(
                                LoginEvent(
                                    "on_login_failure",
                                    errorMessage
                                )
                            )
                            return
                        }
                    }
                    // Reached when there is no error body, so the generic message is posted.
                    postLoginFailure()
                } catch (exception: JSONException) {
                    postLoginFailure()
                    exception.printStackTrace()
                } catch (exception: IOException) {
                    postLoginFailure()
                    exception.printStackTrace()
                }
            }

        })
    }

    /**
     * The body is posted as-is, so subscribers receive null if the response had no body.
     */
    class AddNumberCallback : RetryingCallback<AddNumberResponse>() {
        override fun handleSuccess(
            call: Call<AddNumberResponse>,
            response: Response<AddNumberResponse>
        ) {
            EventBus.getDefault().post(LoginEvent("number_added_success", response.body()))
        }

        override fun handleFailure(call: Call<AddNumberResponse>, t: Throwable) {
            // A generic message is posted if the throwable has no message; the same holds for
            // the other callbacks below that post t.message.
            EventBus.getDefault().post(LoginEvent("number_added_failure", t.message ?: "Something went wrong!!"))
        }
    }

    /**
     * This is the only callback that posts a Throwable rather than a String on failure, so its
     * subscribers must not cast the failure object to String.
     */
    class TrueCallerLoginCallback : RetryingCallback<SignInOtpResponse>() {
        override fun handleSuccess(
            call: Call<SignInOtpResponse>?,
            response: Response<SignInOtpResponse>?
        ) {
            // A successful response with an empty body is reported as a failure.
            val responseBody = response?.body()
            if (responseBody == null) {
                EventBus.getDefault().post(
                    LoginEvent(
                        "TRUECALLER_LOGIN_FAILURE",
                        Throwable("Something went wrong!!")
                    )
                )
            } else {
                EventBus.getDefault().post(LoginEvent("TRUECALLER_LOGIN_SUCCESS", responseBody))
            }
        }

        override fun handleFailure(call: Call<SignInOtpResponse>?, t: Throwable?) {
            // t may be null here, and it is posted unchanged.
            EventBus.getDefault().post(LoginEvent("TRUECALLER_LOGIN_FAILURE", t))
        }
    }

    /**
     * The OTP response is parsed as AddNumberResponse, which is what lets VerifyPhoneFragment
     * handle an OTP success exactly like a number-added success.
     */
    class OtpSentCallback : RetryingCallback<AddNumberResponse>() {
        override fun handleSuccess(
            call: Call<AddNumberResponse>,
            response: Response<AddNumberResponse>
        ) {
            EventBus.getDefault().post(LoginEvent("otp_request_sent_success", response.body()))
        }

        override fun handleFailure(call: Call<AddNumberResponse>, t: Throwable) {
            EventBus.getDefault().post(LoginEvent("otp_request_sent_failure", t.message ?: "Something went wrong!!"))
        }
    }

    /**
     * Success carries a SignInOtpResponse body, which may be null.
     */
    class OtpValidateCallback : RetryingCallback<SignInOtpResponse>() {
        override fun handleSuccess(
            call: Call<SignInOtpResponse>,
            response: Response<SignInOtpResponse>
        ) {
            EventBus.getDefault().post(LoginEvent("otp_validation_success", response.body()))
        }

        override fun handleFailure(
            call: Call<SignInOtpResponse>,
            t: Throwable
        ) {
            EventBus.getDefault().post(LoginEvent("otp_validation_failure", t.message ?: "Something went wrong!!"))
        }
    }

    class OtpResentCallback : RetryingCallback<AddNumberResponse>() {
        override fun handleSuccess(
            call: Call<AddNumberResponse>,
            response: Response<AddNumberResponse>
        ) {
            EventBus.getDefault().post(LoginEvent("otp_request_re_sent_success", response.body()))
        }

        override fun handleFailure(call: Call<AddNumberResponse>, t: Throwable) {
            EventBus.getDefault().post(LoginEvent("otp_request_re_sent_failure", t.message ?: "Something went wrong!!"))
        }
    }

    /**
     * Success posts the ValidateNumberResponse body under "number_received_success".
     */
    class ValidateNumberCallback : RetryingCallback<ValidateNumberResponse>() {
        override fun handleSuccess(
            call: Call<ValidateNumberResponse>,
            response: Response<ValidateNumberResponse>
        ) {
            EventBus.getDefault().post(LoginEvent("number_received_success", response.body()))
        }

        override fun handleFailure(
            call: Call<ValidateNumberResponse>,
            t: Throwable
        ) {
            EventBus.getDefault().post(LoginEvent("number_received_failure", t.message ?: "Something went wrong!!"))
        }
    }
}
