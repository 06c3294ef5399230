package com.ixlevio.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.common.color.RippleColor
import app.map.marker.ThemeColors
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * <p>Widget that extends FloatingActionButton which overrides background tint of the button with
 * brand color and adds ripple effect.</p>
 */
class LocoFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {
    /**
     * Leaves the theme defaults in place when no brand color is set.
     */
    init {
        ThemeColors.getBrandColor()?.let {
            backgroundTintList = ColorStateList.valueOf(it)
            rippleColor = RippleColor.of(it)
        }
    }
}
