/*
 * An image button that tints its image with the brand color at construction and on every
 * setImageResource call. On API 23 and above it sets a ripple foreground built from white and the
 * brand color at construction, and removes that foreground when the image is replaced.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import app.map.marker.ThemeColors
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.drawable.DrawableCompat

/**
 * <p>Widget that extends ImageButton which overrides src of the button with
 * brand color and adds ripple effect on marshmallow and above.</p>
 */
class LocoImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {
    /**
     * Calls super first so the tint lands on the newly loaded drawable rather than on the previous
     * one.
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        ThemeColors.getBrandColor()?.let {
            DrawableCompat.setTint(drawable, it)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = null
            }
        }
    }

    init {
        ThemeColors.getBrandColor()?.let {
            // Tints whatever drawable the layout's src supplied.
            DrawableCompat.setTint(drawable, it)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                foreground = ThemeColors.createRippleBackground(Color.WHITE, it)
            }
        }
    }
}
