/*
 * Sets the tab text colors once, at construction, from the brand color.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import app.map.marker.ThemeColors
import com.google.android.material.tabs.TabLayout

/**
 * <p>Widget that extends TabLayout which shows the selected tab's text in brand color.</p>
 */
open class LocoTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    init {
        ThemeColors.getBrandColor()?.let {
            // Keeps the current unselected text color and sets only the selected one. If the style
            // gives no text colors, both become the brand color.
            setTabTextColors(tabTextColors?.defaultColor ?: it, it)
        }
    }
}
