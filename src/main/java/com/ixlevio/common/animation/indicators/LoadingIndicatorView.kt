/*
 * A ProgressBar that is set to indeterminate and tinted when it is built; show and hide switch it
 * between VISIBLE and GONE.
 */
package com.ixlevio.common.animation.indicators

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import app.core.ui.tint.applyProgressTint

/**
 * The app's loading spinner: an indeterminate progress bar drawn in brand color.
 */
class LoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = true
        applyProgressTint(this)
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        // GONE rather than INVISIBLE, so the hidden spinner gives up its layout space.
        visibility = GONE
    }
}
