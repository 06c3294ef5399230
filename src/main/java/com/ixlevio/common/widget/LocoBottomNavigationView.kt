/*
 * A bottom navigation bar whose item icons, labels and ripples can be recolored with the brand
 * color. Its menu icons can be swapped for selected or unselected badge drawables built by
 * ThemeColors.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import app.map.marker.ThemeColors
import com.google.android.material.bottomnavigation.BottomNavigationView

class LocoBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    /**
     * Nothing runs here at construction, so callers must invoke this themselves; it does nothing
     * when no brand color is set.
     */
    fun applyColorStateLists() {
        ThemeColors.getBrandColor()?.let {
            itemIconTintList = ThemeColors.selectedColorStateList(it, it)
            itemTextColor = ThemeColors.checkedColorStateList(it, it)
            itemRippleColor = ThemeColors.pressedColorStateList(it)
        }
    }

    fun setSelectedIcon(menuItem: MenuItem, drawableId: Int) {
        menuItem.setIcon(ThemeColors.buildBadgeDrawable(drawableId, true, -1))
    }

    fun setUnselectedIcon(menuItem: MenuItem, drawableId: Int) {
        menuItem.setIcon(ThemeColors.buildBadgeDrawable(drawableId, false, -1))
    }
}
