/*
 * Extends BottomSheetBehavior so that dragging can be switched off through the parent's own
 * draggable flag. Each overridden touch and nested-scroll callback forwards to the superclass only
 * while that flag is true. Otherwise the callback does nothing or returns false, so the sheet
 * neither intercepts, handles nor consumes the event. The flag is read on every callback, so a
 * change takes effect on the next event without replacing the behavior.
 */
package com.ixlevio.common.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    // When false, touch and nested scroll events are ignored so the sheet cannot be dragged. The
    // flag is the parent class's own (setDraggable / isDraggable), which callers set.
    private val draggable: Boolean
        get() = isDraggable

    constructor() : super()

    /**
     * The two-argument constructor is the one CoordinatorLayout uses when the behavior is named in
     * a layout XML attribute.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Returning false declines the nested scroll, so CoordinatorLayout sends none of that
        // gesture's later nested events to the sheet and the scrolling child keeps it.
        return if (draggable) super.onStartNestedScroll(
            coordinatorLayout,
            child,
            directTargetChild,
            target,
            axes,
            type
        ) else false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // When locked, consumed is left untouched, so the nested-scrolling child keeps the whole
        // dy for its own scroll.
        if (draggable) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // Returning false keeps the sheet from taking a gesture away from its children while it is
        // locked.
        return if (draggable) super.onInterceptTouchEvent(parent, child, event) else false
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        type: Int
    ) {
        if (draggable) super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        return if (draggable) super.onTouchEvent(parent, child, event) else false
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V, target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return if (draggable) super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY) else false
    }

}
