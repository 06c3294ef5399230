/*
 * An autocomplete field that tints its popup, text highlight and focus-dependent background with
 * the brand color when one is set, and filters again each time it gains focus. The init block
 * reads the showAllOnFocus attribute. After that, onFocusChanged refreshes the background tint
 * and, if an adapter filter exists, either filters with an empty string to list every entry or
 * filters with the current text.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import app.map.marker.ThemeColors
import app.core.ui.tint.TextViewTints
import com.ixlevio.R
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

class LocoAutoCompleteTextView(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context, attrs) {

    private val borderColor = ContextCompat.getColor(context, R.color.border)
    private var showAllOnFocus = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LocoAutoCompleteTextView, 0, 0)
        // Reads the styleable's first attribute by raw index and defaults to false when the layout
        // omits it.
        showAllOnFocus = typedArray.getBoolean(0, false)
        typedArray.recycle()
        ThemeColors.getBrandColor()?.let {
            TextViewTints.applyPopupTint(this, it)
            TextViewTints.applyHighlightTint(this, it)
            requestFocus()
            clearFocus()
        }
    }

    fun refreshBackgroundTint() {
        ThemeColors.getBrandColor()?.let {
            ViewCompat.setBackgroundTintList(this, ThemeColors.focusedColorStateList(borderColor, it))
        }
    }

    /**
     * Lets the dropdown filter and show for any text length, including empty text, instead of
     * waiting for the usual character threshold.
     */
    override fun enoughToFilter(): Boolean {
        return true
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        "focused $focused"
        refreshBackgroundTint()
        if (focused && filter != null) {
            if (text.isEmpty() && showAllOnFocus) {
                showAllItems()
            } else {
                performFiltering(this.text, 0)
            }
        }
    }

    fun showAllItems() {
        performFiltering("", 0)
    }
}
