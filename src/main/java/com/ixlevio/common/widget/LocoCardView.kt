package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import app.map.marker.ThemeColors

/**
 * <p>Widget that extends CardView which overrides foreground color of the view with
 * brand color and adds ripple effect on marshmallow and above.</p>
 */
class LocoCardView(context: Context, attrs: AttributeSet?) :
    androidx.cardview.widget.CardView(context, attrs) {

    /**
     * The view foreground is only settable from API 23, so older devices get no ripple.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ThemeColors.getBrandColor()?.let {
                foreground =
                    ThemeColors.createRippleBackground(Color.WHITE, it)
            }
        }
    }
}
