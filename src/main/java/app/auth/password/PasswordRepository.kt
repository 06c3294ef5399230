/*
 * Wraps the password and one-time-code endpoints of HttpApiService so that each call returns a
 * LiveData that is filled in when the network reply arrives. Every method follows the same path.
 * It builds a request model from its arguments, enqueues it with a RetryingCallback, and returns a
 * new MutableLiveData right away, before any reply. The callback writes either the error or the
 * response body into one Resource and sets that as the LiveData value. No state is kept between
 * calls, so each call gets its own LiveData.
 */
package app.auth.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Resource
import app.network.callback.RetryingCallback
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.user.resetPassword.model.ChangePasswordRequest
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse
import com.ixlevio.user.resetPassword.model.ForgotPasswordRequest
import com.ixlevio.user.resetPassword.model.LogoutAccountRequest
import com.ixlevio.user.resetPassword.model.ResetPasswordRequest
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import com.ixlevio.user.resetPassword.model.VerifyAccountRequest
import retrofit2.Call
import retrofit2.Response

/**
 * Holds only the injected service. Each method creates its own Resource and LiveData per call.
 */
class PasswordRepository(private val httpApiService: HttpApiService) {

    /**
     * Returns at once with an empty LiveData, and observers see a value only after the enqueued
     * request completes. The arguments go into ChangePasswordRequest in the order loginId,
     * password, currentPassword.
     */
    fun changePassword(
        loginId: String,
        password: String,
        currentPassword: String
    ) : LiveData<Resource<ChangePasswordResponse>> {
        // One Resource per call carries either the error or the body. The callback changes it and
        // then sets it on the LiveData.
        val result = Resource<ChangePasswordResponse>()
        val liveData = MutableLiveData<Resource<ChangePasswordResponse>>()
        val request = ChangePasswordRequest(
            loginId, password, currentPassword
        )
        // enqueue runs the request asynchronously, so this method returns before either handler
        // runs.
        httpApiService.postChangePassword(request).enqueue(object : RetryingCallback<ChangePasswordResponse>() {
            override fun handleFailure(call: Call<ChangePasswordResponse>, error: Throwable?) {
                // Only error is set here, and value stays as the new Resource had it.
                result.error = error
                liveData.value = result
            }

            override fun handleSuccess(call: Call<ChangePasswordResponse>, response: Response<ChangePasswordResponse>?) {
                // A null response or a null body skips this block, so the LiveData gets no value
                // and observers keep waiting.
                response?.body()?.let {
                    result.value = it
                    liveData.value = result
                }
            }
        })
        return liveData
    }

    /**
     * Sends a LogoutAccountRequest built from the id and reports the reply as a
     * ResetPasswordResponse, following the same pattern as changePassword.
     */
    fun logoutAfterPasswordChange(id: Int): LiveData<Resource<ResetPasswordResponse>> {

        val result = Resource<ResetPasswordResponse>()
        val logoutAfterChangePasswordLiveData = MutableLiveData<Resource<ResetPasswordResponse>>()

        val request = LogoutAccountRequest(
            id
        )
        httpApiService.logoutAfterChangePassword(request).enqueue(object : RetryingCallback<ResetPasswordResponse>() {
            override fun handleFailure(call: Call<ResetPasswordResponse>, error: Throwable?) {
                result.error = error
                logoutAfterChangePasswordLiveData.value = result
            }

            override fun handleSuccess(call: Call<ResetPasswordResponse>, response: Response<ResetPasswordResponse>?) {
                response?.body()?.let {
                    result.value = it
                    logoutAfterChangePasswordLiveData.value = result
                }
            }
        })
        return logoutAfterChangePasswordLiveData
    }

    /**
     * Posts the new password for the given id, and the reply reaches the returned LiveData in the
     * same way.
     */
    fun resetPassword(id: Int, password: String): LiveData<Resource<ResetPasswordResponse>> {

        val result = Resource<ResetPasswordResponse>()
        val resetPasswordLiveData = MutableLiveData<Resource<ResetPasswordResponse>>()

        val request = ResetPasswordRequest(
                id,
                password
        )
        httpApiService.postResetPassword(request).enqueue(object : RetryingCallback<ResetPasswordResponse>() {
            override fun handleFailure(call: Call<ResetPasswordResponse>, error: Throwable?) {
                result.error = error
                resetPasswordLiveData.value = result
            }

            override fun handleSuccess(call: Call<ResetPasswordResponse>, response: Response<ResetPasswordResponse>?) {
                response?.body()?.let {
                    result.value = it
                    resetPasswordLiveData.value = result
                }
            }
        })
        return resetPasswordLiveData
    }

    /**
     * All three arguments are nullable and are passed unchanged into ForgotPasswordRequest.
     */
    fun sendOtp(mobile: String?, verifyOtpMessage: String?, clientId: String?): LiveData<Resource<ResetPasswordResponse>> {

        val result = Resource<ResetPasswordResponse>()
        val sendOtpLiveData = MutableLiveData<Resource<ResetPasswordResponse>>()

        val request = ForgotPasswordRequest(
                mobile, verifyOtpMessage, clientId
        )
        httpApiService.sendOTPResetPassword(request).enqueue(object : RetryingCallback<ResetPasswordResponse>() {

            override fun handleFailure(call: Call<ResetPasswordResponse>, error: Throwable?) {
                result.error = error
                sendOtpLiveData.value = result
            }

            override fun handleSuccess(call: Call<ResetPasswordResponse>, response: Response<ResetPasswordResponse>?) {
                response?.body()?.let {
                    result.value = it
                    sendOtpLiveData.value = result
                }
            }
        })
        return sendOtpLiveData
    }

    /**
     * Sends the id together with the otp. An empty body here also leaves the LiveData without a
     * value.
     */
    fun verifyOtp(id: Int, otp: String): LiveData<Resource<ResetPasswordResponse>> {
        val result = Resource<ResetPasswordResponse>()
        val verifyOTPForgotPasswordLiveData = MutableLiveData<Resource<ResetPasswordResponse>>()

        val request = VerifyAccountRequest(
                id,
                otp
        )
        httpApiService.postVerifyOTPResetPass(request).enqueue(object : RetryingCallback<ResetPasswordResponse>() {
            override fun handleFailure(call: Call<ResetPasswordResponse>, error: Throwable?) {
                result.error = error
                verifyOTPForgotPasswordLiveData.value = result
            }

            override fun handleSuccess(call: Call<ResetPasswordResponse>, response: Response<ResetPasswordResponse>?) {
                response?.body()?.let {
                    result.value = it
                    verifyOTPForgotPasswordLiveData.value = result
                }
            }
        })
        return verifyOTPForgotPasswordLiveData
    }
}
