/*
 * Gates both touch entry points behind pagingEnabled. setCurrentItem from code still changes pages
 * when swiping is off.
 */
package com.ixlevio.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A view pager that the user cannot swipe; pages change only from code (or tabs).
 */
class NonSwipableViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** Whether the user may swipe between pages; off until a screen turns it on. */
    var pagingEnabled = false

    /**
     * The && short-circuits, so while paging is off the pager never intercepts or consumes a
     * touch, and its children keep their taps.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = pagingEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = pagingEnabled && super.onTouchEvent(ev)
}
