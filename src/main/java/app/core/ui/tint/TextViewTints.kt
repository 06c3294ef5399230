/*
 * Derives two shades from one color: a near-white shade for the dropdown and a translucent shade
 * for the highlight. Both methods expect a full ARGB color int.
 */
package app.core.ui.tint

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat

/** Tints the parts of text fields that follow the brand color. */
object TextViewTints {

    /** The dropdown's background takes a light shade of the color. */
    fun applyPopupTint(view: AutoCompleteTextView, color: Int) {
        // A ratio of 0.9 is 90% white and 10% color. For example, red 0xFFFF0000 gives about (255,
        // 230, 230). mutate() keeps other users of the drawable untinted, and a null background
        // skips the whole chain.
        view.dropDownBackground?.mutate()?.applyTint(ColorUtils.blendARGB(color, Color.WHITE, 0.9f))
    }

    /** Selected text is highlighted with a translucent shade of the color, the field underlined in it. */
    fun applyHighlightTint(view: TextView, color: Int) {
        // Alpha 0x66 is 102 out of 255, about 40% opacity, so the selected text stays readable
        // under the highlight.
        view.highlightColor = ColorUtils.setAlphaComponent(color, 0x66)
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color))
    }
}
