package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import app.map.marker.ThemeColors
import com.ixlevio.R
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

/**
 * Widget that extends SwitchCompat which overrides track tint of
 * the switch with brand color.
 */
class LocoSwitchCompat(context: Context, attrs: AttributeSet?) :
        SwitchCompat(context, attrs) {

    /**
     * Only the track is tinted; the thumb keeps its theme color.
     */
    init {
        ThemeColors.getBrandColor()?.let {
            trackTintList = ThemeColors.checkedColorStateList(
                    ContextCompat.getColor(context, R.color.unselected_state),
                    it
            )
        }
    }
}
