/*
 * Reads the brand color once, at construction, so only buttons created after it is available pick
 * it up.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.map.marker.ThemeColors
import com.google.android.material.button.MaterialButton

/**
 * <p>Widget that extends MaterialButton which overrides the background tint of the button with
 * brand color.</p>
 */
class LocoButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    init {
        // A null brand color leaves the Material style's tint untouched. Otherwise every state,
        // disabled included, gets the same single color.
        ThemeColors.getBrandColor()?.let {
            backgroundTintList = ColorStateList.valueOf(it)
        }
    }
}
