/*
 * Carries one route segment's start and end coordinates, plus the MovementPlayer and a shared
 * target, into each frame of a ValueAnimator.
 */
package app.vehicle.history;

import android.animation.ValueAnimator;

public final class RouteAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final double fromLat;

    public final double fromLng;

    public final double toLat;

    public final double toLng;

    public final MovementPlayer owner;

    /**
     * A Kotlin Ref.ObjectRef box; every frame receives the same box, so a value stored in it is
     * visible to later frames.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef target;

    public RouteAnimationListener(double fromLat, double fromLng, double toLat, double toLng, MovementPlayer owner, kotlin.jvm.internal.Ref.ObjectRef target) {
        this.fromLat = fromLat;
        this.fromLng = fromLng;
        this.toLat = toLat;
        this.toLng = toLng;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Delegates all per-frame work to MovementPlayer's static handler, passing the animator
        // along with the captured values.
        MovementPlayer.onAnimationFrame(fromLat, fromLng, toLat, toLng, owner, target, animation);
    }
}
