/*
 * A text view that applies the brand view tint when it is built, and tints each non-null compound
 * drawable both then and after setDrawableEnd.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.core.ui.tint.applyBrandTint
import app.core.ui.tint.applyViewBrandTint

class LocoBrandColorTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyViewBrandTint(this)
        tintCompoundDrawables()
    }

    fun tintCompoundDrawables() {
        compoundDrawablesRelative.forEach {
            it?.applyBrandTint()
        }
    }

    /**
     * Passing zero clears the start, top and bottom drawables, and re-tinting afterwards makes the
     * newly loaded end drawable brand-colored too.
     */
    fun setDrawableEnd(drawableId: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableId, 0)
        tintCompoundDrawables()
    }
}
