/*
 * Paints the toolbar background once, at construction, if a brand color exists.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import app.map.marker.ThemeColors

/**
 * <p>Widget that extends Toolbar which draws its background in brand color.</p>
 */
class LocoToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    init {
        // setBackgroundColor replaces whatever background drawable the style gave with a flat
        // color.
        ThemeColors.getBrandColor()?.let { setBackgroundColor(it) }
    }
}
