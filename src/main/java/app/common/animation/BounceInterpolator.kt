/*
 * Gives an Android animation a damped oscillation around its end value.
 */
package app.common.animation

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

/**
 * A damped bounce: at time t it gives 1 - e^(-t / amplitude) * cos(frequency * t), overshooting
 * the end and settling on it.
 */
class BounceInterpolator(amplitude: Int, frequency: Int) : Interpolator {
    private val amplitude = amplitude.toDouble()
    private val frequency = frequency.toDouble()

    /**
     * At time 0 the result is 0. With amplitude 1 and frequency 10, time 0.3 gives about 1.73, an
     * overshoot.
     */
    override fun getInterpolation(time: Float): Float =
        (-1 * exp(-time / amplitude) * cos(frequency * time) + 1).toFloat()
}
