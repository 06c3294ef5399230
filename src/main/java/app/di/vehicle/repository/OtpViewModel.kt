/*
 * Drives the OTP step: it sends OTP and verification requests through the injected
 * PasswordRepository, runs a 30-second countdown and starts the SMS retriever. The countdown uses
 * one ValueAnimator shared across calls, so startTimer restarts it and stopTimer or onCleared ends
 * it. The caller supplies the listeners that receive the countdown values.
 */
package app.di.vehicle.repository

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.auth.password.PasswordRepository
import app.common.Resource
import app.di2.ServiceLocator
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import javax.inject.Inject

class OtpViewModel : ViewModel() {
    @Inject
    lateinit var repository: PasswordRepository
    /**
     * Counts from 30 down to 0; with the 30000 ms duration and linear interpolation, each whole
     * step takes about one second.
     */
    private val animator = ValueAnimator.ofInt(30, 0)

    init {
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
    }

    fun resetPassword(
        userId: String?,
        password: String?,
        confirmPassword: String?
    ): LiveData<Resource<ResetPasswordResponse>> {
        return repository.sendOtp(
            userId,
            password,
            confirmPassword
        )
    }

    /**
     * Each call removes the listeners from earlier calls before adding the new ones, so every
     * callback fires once.
     */
    fun startTimer(
        animationListener: Animator.AnimatorListener,
        animatorUpdateListener: ValueAnimator.AnimatorUpdateListener
    ) {
        animator.duration = 30000
        animator.interpolator = LinearInterpolator()
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
        animator.addListener(animationListener)
        animator.addUpdateListener(animatorUpdateListener)
        animator.start()
    }

    fun startSmsRetriever(client: SmsRetrieverClient) {
        val task = client.startSmsRetriever()
        task.apply {
            // Both outcomes only call local hooks: the success hook does nothing and a failure
            // prints its stack trace.
            addOnSuccessListener {
                onSmsRetrieverStarted(it)
            }

            addOnFailureListener {
                it.logException()
            }

        }
    }

    override fun onCleared() {
        stopTimer()
        super.onCleared()
    }

    private fun Exception.logException() {
        printStackTrace()
    }

    private fun onSmsRetrieverStarted(void: Void?){}

    fun stopTimer() {
        // Update listeners are removed before end(), so the final value is not delivered to them,
        // while the listener added in startTimer still gets the end callback.
        animator.removeAllUpdateListeners()
        animator.end()
    }

    fun verifyOtp(userId: Int, otp: String): LiveData<Resource<ResetPasswordResponse>> {
        return repository.verifyOtp(
            userId,
            otp
        )
    }
}
