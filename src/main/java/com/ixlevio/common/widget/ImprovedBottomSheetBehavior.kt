/*
 * Adds no behavior to BottomSheetBehavior. It gives layouts and code one type to name, and one
 * typed lookup through from.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet behavior the layouts name in app:layout_behavior; states are those of
 * BottomSheetBehavior (3 expanded, 4 collapsed, 2 settling).
 */
open class ImprovedBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    /**
     * This is the constructor CoordinatorLayout calls when it creates the behavior named in layout
     * XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Lets callers subclass the sheet callback under this class's name. It adds nothing to the
     * Material callback.
     */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    companion object {
        /** The behavior of a view laid out in a CoordinatorLayout with this class as its behavior. */
        @JvmStatic
        fun <V : View> from(view: V): ImprovedBottomSheetBehavior<V> {
            val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
            // Throws IllegalArgumentException when the view's params are not CoordinatorLayout
            // params, or when they carry a different behavior, such as a plain
            // BottomSheetBehavior.
            require(behavior is ImprovedBottomSheetBehavior<*>) { "The view is not associated with ImprovedBottomSheetBehavior" }
            // The cast cannot check V because generics are erased at run time. The caller's type
            // argument is taken on trust.
            @Suppress("UNCHECKED_CAST")
            return behavior as ImprovedBottomSheetBehavior<V>
        }
    }
}
