package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.map.marker.ThemeColors

/**
 * <p>Widget that extends ConstraintLayout which overrides foreground color of the view with
 * brand color and adds ripple effect on marshmallow and above.</p>
 */
class LocoConstraintLayout(context: Context, attrs: AttributeSet?) :
        androidx.constraintlayout.widget.ConstraintLayout(context, attrs) {

    /**
     * The view foreground exists only from API 23, and no ripple is set without a brand color.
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
