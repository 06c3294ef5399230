package com.plattysoft.leonids;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the Leonids particle system (not served by any registry here). Particles of one
 * drawable are emitted from a point with a random speed and angle in the given ranges, turn,
 * accelerate, and disappear after their time to live; they are drawn on a view added on top of
 * the parent.
 */
public class ParticleSystem {
    private final ViewGroup parentView;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final Random random = new Random();
    private final List<float[]> particles = new ArrayList<>();
    private float speedMin, speedMax;
    private int minAngle, maxAngle;
    private float rotationSpeed;
    private float acceleration;
    private int accelerationAngle;
    private View layer;

    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        this.parentView = parentView;
        this.maxParticles = maxParticles;
        this.drawable = drawable;
        this.timeToLive = timeToLive;
    }

    /** Speed in pixels per millisecond, angles in degrees (0 is to the right, 90 down). */
    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        return this;
    }

    /** Degrees per second. */
    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        this.rotationSpeed = rotationSpeed;
        return this;
    }

    /** Pixels per square millisecond, in the direction of the angle. */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration;
        this.accelerationAngle = angle;
        return this;
    }

    /** Emits particlesPerSecond particles from (emitterX, emitterY) for as long as the parent shows. */
    public void emit(final int emitterX, final int emitterY, final int particlesPerSecond) {
        final long start = SystemClock.uptimeMillis();
        layer = new View(parentView.getContext()) {
            private long emitted;

            @Override
            protected void onDraw(Canvas canvas) {
                long now = SystemClock.uptimeMillis();
                long due = (now - start) * particlesPerSecond / 1000;
                for (; emitted < due; emitted++) {
                    if (particles.size() >= maxParticles) continue;
                    double angle = Math.toRadians(minAngle + random.nextInt(Math.max(1, maxAngle - minAngle + 1)));
                    float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
                    particles.add(new float[]{now, (float) (speed * Math.cos(angle)), (float) (speed * Math.sin(angle))});
                }
                double accAngle = Math.toRadians(accelerationAngle);
                Iterator<float[]> it = particles.iterator();
                while (it.hasNext()) {
                    float[] p = it.next();
                    float t = now - p[0];
                    if (t > timeToLive) {
                        it.remove();
                        continue;
                    }
                    float x = emitterX + p[1] * t + (float) (acceleration * Math.cos(accAngle) * t * t);
                    float y = emitterY + p[2] * t + (float) (acceleration * Math.sin(accAngle) * t * t);
                    int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 20;
                    int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 20;
                    canvas.save();
                    canvas.rotate(rotationSpeed * t / 1000f, x, y);
                    drawable.setBounds((int) x - w / 2, (int) y - h / 2, (int) x + w / 2, (int) y + h / 2);
                    drawable.draw(canvas);
                    canvas.restore();
                }
                if (isAttachedToWindow()) postInvalidateOnAnimation();
            }
        };
        parentView.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Stops emitting and removes the particles drawn so far. */
    public void cancel() {
        particles.clear();
        if (layer != null) parentView.removeView(layer);
        layer = null;
    }
}
