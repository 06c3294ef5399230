package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import app.core.ui.tint.applyProgressTint

/**
 * Widget that extends Progress Bar which overrides indeterminate color to
 * brand color.
 */
class LocoProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {
    /**
     * All tinting is done by applyProgressTint.
     */
    init {
        applyProgressTint(this)
    }
}
