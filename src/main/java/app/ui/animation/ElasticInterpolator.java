/*
 * Eases animation progress x as 1 − e^(−x/decay)·cos(frequency·x): 0 at x = 0, then an oscillation
 * around 1 whose swings shrink as x grows.
 */
package app.ui.animation;

import android.view.animation.Interpolator;

public class ElasticInterpolator implements Interpolator {
    private double decay = 1.0;
    private double frequency = 10.0;

    public ElasticInterpolator(double decay, double frequency) {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float x) {
        return (float) (-1.0 * Math.pow(Math.E, -x / (this.decay)) *
                Math.cos(this.frequency * x) + 1.0);
    }
}
