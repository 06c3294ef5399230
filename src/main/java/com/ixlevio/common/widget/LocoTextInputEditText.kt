/*
 * Applies the brand tint once, at construction. If no brand color exists, the style's underline
 * stays.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import androidx.core.content.ContextCompat
import app.map.marker.ThemeColors
import com.google.android.material.textfield.TextInputEditText
import com.ixlevio.R

/**
 * <p>Widget that extends TextInputEditText which tints its underline with brand color while it
 * has focus.</p>
 */
class LocoTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    init {
        // The tint list is built from the border color and the brand color. ThemeColors decides
        // which color shows according to focus. A null brand color skips the whole call.
        ThemeColors.getBrandColor()?.let {
            ViewCompat.setBackgroundTintList(
                this,
                ThemeColors.focusedColorStateList(ContextCompat.getColor(context, R.color.border), it)
            )
        }
    }
}
