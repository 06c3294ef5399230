/*
 * A checkbox whose button tint comes from ThemeColors.checkedColorStateList, built from the
 * unselected_state color and the brand color. It is applied only when a brand color is set.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import app.map.marker.ThemeColors
import com.ixlevio.R
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat

/**
 * <p>Widget that extends AppCompatCheckbox which overrides button tint of the checkbox with
 * brand color.</p>
 */
class LocoCheckbox(context: Context, attrs: AttributeSet?) :
    AppCompatCheckBox(context, attrs) {
    init {
        ThemeColors.getBrandColor()?.let {
            val colorList = ThemeColors.checkedColorStateList(
                ContextCompat.getColor(
                    context,
                    R.color.unselected_state
                ), it
            )
            // API 21 and above take the platform buttonTintList, while older versions go through
            // AppCompat's support tint property instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                buttonTintList = colorList
            } else {
                supportButtonTintList = colorList
            }
        }
    }
}
