/*
 * A radio button whose button tint comes from ThemeColors.checkedColorStateList, built from the
 * unselected_state color and the brand color. It is applied only when a brand color is set.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import app.map.marker.ThemeColors
import com.ixlevio.R
import androidx.core.content.ContextCompat

/**
 * <p>Widget that extends AppCompatRadioButton which overrides button tint of the radio button
 * with brand color.</p>
 */
class LocoRadioButton(context: Context, attrs: AttributeSet?) :
    AppCompatRadioButton(context, attrs) {
    init {
        ThemeColors.getBrandColor()?.let {
            val colorList = ThemeColors.checkedColorStateList(
                ContextCompat.getColor(context, R.color.unselected_state),
                it
            )
            // API 21 and above take the platform buttonTintList, while older versions use
            // AppCompat's support tint property.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                buttonTintList = colorList
            } else {
                supportButtonTintList = colorList
            }
        }
    }
}
