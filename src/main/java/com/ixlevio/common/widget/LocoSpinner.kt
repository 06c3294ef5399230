package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import app.core.ui.tint.applyBrandTint

/**
 * <p>Widget that extends AppCompatSpinner which tints its background with
 * brand color.</p>
 */
class LocoSpinner(context: Context, attrs: AttributeSet?) :
    AppCompatSpinner(context, attrs) {
    /**
     * Tints the background that exists at construction time.
     */
    init {
        background.applyBrandTint()
    }
}
