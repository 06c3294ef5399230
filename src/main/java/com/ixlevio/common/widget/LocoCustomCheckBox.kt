/*
 * An image view acting as a checkbox. Each setSelected call swaps its background between two
 * drawables: an active one filled with the brand color, or dark_sky_blue when no brand color is
 * set, and an inactive one.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.map.marker.ThemeColors
import com.ixlevio.R
import androidx.core.content.ContextCompat

class LocoCustomCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun setSelected(selected: Boolean) {
        val color = ThemeColors.getBrandColor()
            ?: ContextCompat.getColor(context, R.color.dark_sky_blue)

        // If checkbox_active is not a GradientDrawable, the safe cast yields null, and the view is
        // left with no background while selected.
        val drawable = if (selected) {
            (ContextCompat.getDrawable(
                context,
                R.drawable.checkbox_active
            ) as? GradientDrawable)?.apply { setColor(color) }
        } else {
            ContextCompat.getDrawable(
                context,
                R.drawable.checkbox_inactive
            )
        }
        background = drawable
    }
}
