/*
 * A floating action button that only replaces its ripple color, using one derived from the brand
 * color, and keeps its background tint from the layout.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import app.common.color.RippleColor
import app.map.marker.ThemeColors
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * <p>Widget that extends FloatingActionButton which adds ripple effect with
 * brand color.</p>
 */
class LocoFloatingActionButtonMap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {
    init {
        // With no brand color set, the default ripple stays.
        ThemeColors.getBrandColor()?.let {
            rippleColor = RippleColor.of(it)
        }
    }
}
