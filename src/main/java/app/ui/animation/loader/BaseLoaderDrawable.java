/*
 * Base for animated loader drawables: a subclass supplies the animators and the per-frame drawing,
 * and this class owns the shared fill paint, the stored bounds and the start/stop cycle. On the
 * first start() the animators are created once and kept. Each start attaches the update listeners
 * that subclasses registered and starts the animators, and stop() detaches those listeners and
 * ends them. Listeners usually write state and call refresh(), which invalidates the drawable so
 * that draw() hands the canvas and paint to drawFrame().
 */
package app.ui.animation.loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class BaseLoaderDrawable extends Drawable implements Animatable {
    private static final Rect EMPTY_BOUNDS = new Rect();

    /**
     * Listeners are kept apart from the animators so that startAnimators can re-attach them on
     * every start, after stopAnimators removed them all.
     */
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();
    private ArrayList<ValueAnimator> animators;
    private Paint paint;
    private int alpha = 255;
    private boolean started;
    private Rect bounds = EMPTY_BOUNDS;

    /**
     * One white, filled, anti-aliased paint serves every frame; setPaintColor changes it for all
     * later frames.
     */
    public BaseLoaderDrawable() {
        this.paint = new Paint();
        this.paint.setColor(Color.WHITE);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
    }

    public abstract ArrayList<ValueAnimator> createAnimators();

    public abstract void drawFrame(Canvas canvas, Paint paint);

    protected void registerUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        updateListeners.put(animator, listener);
    }

    /**
     * The list is built only on the first call; later starts reuse the same animators because
     * started is never reset.
     */
    private void ensureAnimators() {
        if (!started) {
            animators = createAnimators();
            started = true;
        }
    }

    protected int getBoundsHeight() {
        return this.bounds.height();
    }

    @Override
    public void draw(Canvas canvas) {
        drawFrame(canvas, paint);
    }

    protected int getBoundsWidth() {
        return this.bounds.width();
    }

    /**
     * Only the first animator's state counts, so start() returns early once that one has started;
     * an empty list gives false.
     */
    private boolean isAnimatorStarted() {
        for (ValueAnimator animator : animators) {
            return animator.isStarted();
        }
        return false;
    }

    @Override
    public int getAlpha() {
        return this.alpha;
    }

    protected void refresh() {
        invalidateSelf();
    }

    public void setPaintColor(int color) {
        this.paint.setColor(color);
    }

    /**
     * As in isAnimatorStarted, only the first animator decides; before the first start the list is
     * null and the result is false.
     */
    @Override
    public boolean isRunning() {
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            return animator.isRunning();
        }
        return false;
    }

    @Override
    public void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        applyBounds(r);
    }

    /**
     * Bounds go into a new Rect, so the shared EMPTY_BOUNDS default is never changed; width and
     * height read 0 until the first bounds change.
     */
    protected void updateBounds(int left, int top, int right, int bottom) {
        this.bounds = new Rect(left, top, right, bottom);
    }

    protected void applyBounds(Rect r) {
        updateBounds(r.left, r.top, r.right, r.bottom);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Each animator gets its registered listener, if it has one, before it starts, so its first
     * update already reaches the subclass.
     */
    private void startAnimators() {
        for (int i = 0; i < animators.size(); i++) {
            final ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
            if (updateListener != null) {
                animator.addUpdateListener(updateListener);
            }
            animator.start();
        }
    }

    /**
     * Only animators that have started are touched; removing every listener here is why
     * startAnimators adds them back on the next start.
     */
    private void stopAnimators() {
        if (animators != null) {
            for (ValueAnimator animator : animators) {
                if (animator != null && animator.isStarted()) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    @Override
    public void start() {
        ensureAnimators();

        if (animators == null) {
            return;
        }

        if (isAnimatorStarted()) {
            return;
        }

        startAnimators();

        invalidateSelf();
    }

    @Override
    public void stop() {
        stopAnimators();
    }
}
