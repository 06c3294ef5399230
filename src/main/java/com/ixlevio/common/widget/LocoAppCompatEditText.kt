/*
 * Applies the brand tint once, at construction. A brand color set later does not reach views that
 * already exist.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.map.marker.ThemeColors
import com.ixlevio.R

/**
 * An AppCompatEditText whose underline takes the brand color while it has focus.
 */
class LocoAppCompatEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // With no brand color, the background tint from the theme or style is kept. Otherwise the
        // tint switches between the border color and the brand color according to focus.
        ThemeColors.getBrandColor()?.let {
            ViewCompat.setBackgroundTintList(
                this,
                ThemeColors.focusedColorStateList(ContextCompat.getColor(context, R.color.border), it)
            )
        }
    }
}
