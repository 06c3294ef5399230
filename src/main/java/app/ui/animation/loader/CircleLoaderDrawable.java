/*
 * Draws eight circles evenly spaced on a ring inside the bounds, each pulsing in size and opacity.
 * createAnimators builds two endlessly repeating animators per circle whose listeners write into
 * scales and alphas at that circle's index and request a redraw. drawFrame reads those arrays on
 * every frame. Staggered start delays make the pulse travel around the ring.
 */
package app.ui.animation.loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class CircleLoaderDrawable extends BaseLoaderDrawable {
    float[] scales = new float[]{1, 1, 1, 1, 1, 1, 1, 1};

    int[] alphas = new int[]{255, 255, 255, 255, 255, 255, 255, 255};

    @Override
    public void drawFrame(Canvas canvas, Paint paint) {
        // Integer division: a width of 100 gives circle radius 10 and ring radius 40, so the
        // centres lie 40 px from (50, 50) and the outer edges reach the bounds at full scale.
        float circleRadius = getBoundsWidth() / 10;
        float translationRadius = getBoundsWidth() / 2 - circleRadius;

        // Circle i sits at angle i·π/4, every 45° from the right, going clockwise on screen
        // because y grows downward; save/restore keeps each translate and scale from carrying over
        // to the next circle.
        for (int i = 0; i < 8; i++) {
            canvas.save();
            Point point = circlePoint(getBoundsWidth(), getBoundsHeight(), translationRadius,
                    Math.PI / 4 * i);
            canvas.translate(point.x, point.y);
            canvas.scale(scales[i], scales[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, circleRadius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Circle i starts after delays[i] ms: 0, 120, … 720, then 780 for the last circle.
        int[] delays = new int[]{0, 120, 240, 360, 480, 600, 720, 780, 840};
        for (int i = 0; i < 8; i++) {
            final int index = i;

            // Over one second each circle shrinks to 0.4 and back, while its alpha runs 255 → 77 →
            // 255 with the same delay.
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1f, 0.4f, 1f);
            scaleAnim.setDuration(1000*1);
            scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnim.setStartDelay(delays[i]);

            registerUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    scales[index] = value;
                    refresh();
                }
            });

            ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 77, 255);
            alphaAnim.setDuration(1000);
            alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnim.setStartDelay(delays[i]);
            registerUpdateListener(alphaAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int value = (int) valueAnimator.getAnimatedValue();
                    alphas[index] = value;
                    refresh();
                }
            });

            animators.add(scaleAnim);
            animators.add(alphaAnim);

        }

        return animators;
    }


    /**
     * Centre of the bounds plus radius along the angle; angle π/2 on 100×100 with radius 40 gives
     * (50, 90).
     */
    Point circlePoint(int width, int height, float radius, double angle) {
        float x = (float) (width / 2 + (radius * Math.cos(angle)));
        float y = (float) (height / 2 + (radius * Math.sin(angle)));

        return new Point(x, y);
    }

    final class Point {
        private Point(float x, float y) {
            this.x = x;
            this.y = y;
        }

        float x;
        float y;
    }
}
