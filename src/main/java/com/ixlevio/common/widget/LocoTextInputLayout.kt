/*
 * Sets the focused stroke and hint colors once, at construction. They are left as styled when no
 * brand color exists.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.map.marker.ThemeColors
import com.google.android.material.textfield.TextInputLayout

/**
 * <p>Widget that extends TextInputLayout which shows the focused hint and box stroke in brand
 * color.</p>
 */
class LocoTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    init {
        // Both colors are set together, so the stroke and the hint never disagree. The hint gets a
        // single-color list, used for every state.
        ThemeColors.getBrandColor()?.let {
            boxStrokeColor = it
            hintTextColor = ColorStateList.valueOf(it)
        }
    }
}
