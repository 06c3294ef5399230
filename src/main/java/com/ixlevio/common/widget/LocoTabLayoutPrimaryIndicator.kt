/*
 * Passes only context and attrs, so LocoTabLayout's tabStyle default applies.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import app.map.marker.ThemeColors

/**
 * <p>A LocoTabLayout whose selected-tab indicator is also drawn in brand color.</p>
 */
class LocoTabLayoutPrimaryIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LocoTabLayout(context, attrs) {

    init {
        // LocoTabLayout's init runs first, so text colors are already branded before the indicator
        // is set.
        ThemeColors.getBrandColor()?.let { setSelectedTabIndicatorColor(it) }
    }
}
