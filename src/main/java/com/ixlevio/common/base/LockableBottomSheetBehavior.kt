package com.ixlevio.common.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Wraps the stock sheet behaviour so dragging can be switched off at runtime while programmatic
 * state changes still go through the parent class.
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    // When false, touch and nested scroll events are ignored so the sheet cannot be dragged
    var draggable = true

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun A(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Returning false declines the nested scroll, so the following nested scroll callbacks are
        // not delivered to this behaviour for that gesture.
        return if (draggable) super.A(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        ) else false
    }

    override fun q(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        if (draggable) super.q(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    /**
     * Returning false leaves the touch with the children, so content inside the sheet still
     * receives it while the sheet stays put.
     */
    override fun k(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (draggable) super.k(parent, child, event) else false
    }

    override fun C(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        if (draggable) super.C(coordinatorLayout, child, target, type)
    }

    override fun D(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        return if (draggable) super.D(parent, child, event) else false
    }

    /**
     * A declined fling leaves the sheet at its current state instead of letting velocity settle it
     * elsewhere.
     */
    override fun o(
        coordinatorLayout: CoordinatorLayout,
        child: V, target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return if (draggable) super.o(coordinatorLayout, child, target, velocityX, velocityY) else false
    }

}
