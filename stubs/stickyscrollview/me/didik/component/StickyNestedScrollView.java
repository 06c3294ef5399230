/*
 * Only forwards its three constructors to NestedScrollView and adds nothing of its own.
 */
package me.didik.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Stand-in for StickyNestedScrollView (me.didik.component, not served by any registry here): a
 * NestedScrollView. The app only scrolls it; children tagged "sticky" scroll like the others.
 */
public class StickyNestedScrollView extends NestedScrollView {
    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
