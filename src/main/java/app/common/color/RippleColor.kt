package app.common.color

import androidx.core.graphics.ColorUtils

/** Ripple colors derived from a base color. */
object RippleColor {

    /** The base color at about a quarter opacity, for the press ripple. */
    @JvmStatic
    fun of(color: Int): Int = ColorUtils.setAlphaComponent(color, 0x40)
}
