/*
 * Supplies app colors and drawables, centred on a brand color stored under BRAND_COLOR_KEY in the
 * non-deleting preference store and cached in memory after the first read or write. When
 * DeviceUtil.isSupported() is false, the brand lookups return null and setBrandColor does nothing,
 * so callers fall back to resource colors. The remaining helpers build state-based color lists and
 * backgrounds from colors the caller passes in.
 */
package app.map.marker

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Build
import app.prefs.PreferenceStore
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.richpath.RichPathView
import androidx.core.content.ContextCompat

object ThemeColors {

    /**
     * Null until getBrandColor or setBrandColor fills it; later reads skip the preferences and the
     * parsing.
     */
    private var cachedBrandColor: Int? = null

    /**
     * Resolved once, when the object initializes, so LocoApplication.getInstance() must already
     * return a usable context at that point.
     */
    val transparentColor: Int = ContextCompat.getColor(LocoApplication.getInstance(),R.color.transparent)

    val dotColor: Int = ContextCompat.getColor(LocoApplication.getInstance(),R.color.dot_color)

    @JvmStatic
    fun getBrandColorOr(default: Int): Int = getBrandColor() ?: default

    @JvmStatic
    fun getBrandColor(): Int? {
        if (!DeviceUtil.isSupported()) return null   // non-target → fall back to default

        cachedBrandColor?.let { return it }

        // A missing value falls back to "#004681", so on a supported device this always returns a
        // color. Color.parseColor throws IllegalArgumentException on a malformed stored string.
        val hex = PreferenceStore.getNonDeleting().getString(BRAND_COLOR_KEY, "#004681")
        return Color.parseColor(hex).also { cachedBrandColor = it }
    }

    fun getColor(colorRes: Int) = ContextCompat.getColor(LocoApplication.getInstance(), colorRes)

    @JvmStatic
    fun resolveColor(fallbackColorRes: Int): Int {
        val wlpColor = getBrandColor()
        return if (wlpColor == null) {
            ContextCompat.getColor(LocoApplication.getInstance(), fallbackColorRes)
        } else {
            // 255 * 0.2 truncates to 51, so brand #004681 becomes 0x33004681.
            withAlpha(wlpColor, (255 * 0.2f).toInt()) // 20% opacity
        }
    }
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int =
        androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha)

    @JvmStatic
    fun getDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(LocoApplication.getInstance(), drawableRes)

    @JvmStatic
    fun buildBadgeDrawable(
        vectorRes: Int,
        isSelected: Boolean,
        selectedStrokeColor: Int
    ): Drawable{
        // Named paths missing from the vector stay null and are skipped by the safe calls.
        val richPathView = RichPathView(LocoApplication.getInstance())
        richPathView.setVectorDrawable(vectorRes)
        val insideRich = richPathView.findRichPathByName("badge_inside")
        val borderRich = richPathView.findRichPathByName("badge_border")
        // Selected: the inside is filled with dotColor and the border is stroked in the caller's
        // color. Unselected: every fill and stroke is transparent.
        if (isSelected) {
            insideRich?.setFillColor(dotColor)
            insideRich?.setStrokeColor(transparentColor)
            borderRich?.setFillColor(transparentColor)
            borderRich?.setStrokeColor(selectedStrokeColor)
        } else {
            insideRich?.setFillColor(transparentColor)
            insideRich?.setStrokeColor(transparentColor)
            borderRich?.setFillColor(transparentColor)
            borderRich?.setStrokeColor(transparentColor)
        }
        return richPathView.drawable
    }

    @JvmStatic
    fun setBrandColor(hex: String) {
        if (!DeviceUtil.isSupported()) return        // no-op on non-target
        // Parsing comes before the write, so a malformed hex throws and neither the cache nor the
        // stored value changes.
        cachedBrandColor = Color.parseColor(hex)
        PreferenceStore.getNonDeleting().putString(BRAND_COLOR_KEY, hex)
    }


    fun checkedColorStateList(defaultColor: Int, checkedColor: Int): ColorStateList {
        // ColorStateList uses the first spec that matches the view state; the negated spec covers
        // unchecked and the plain spec covers checked.
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                defaultColor,
                checkedColor
            )
        )
    }

    fun focusedColorStateList(defaultColor: Int, focusedColor: Int): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_focused)
            ),
            intArrayOf(
                defaultColor,
                focusedColor
            )
        )
    }

    fun createRippleBackground(defaultColor: Int, selectedColor: Int): Drawable {
        // From API 21, a ripple in selectedColor is drawn over a shape filled with defaultColor.
        // Older versions use a pressed/focused/activated state list instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RippleDrawable(
                ColorStateList.valueOf(selectedColor),
                null,
                createRoundedDrawable(defaultColor)
            )
        } else {
            createStateDrawable(defaultColor, selectedColor)
        }
    }

    fun createRoundedDrawable(color: Int): Drawable {
        val cornerRadius = FloatArray(8)
        val roundRectShape = RoundRectShape(cornerRadius, null, null)
        val shapeDrawable = ShapeDrawable(roundRectShape)
        shapeDrawable.paint.color = color
        return shapeDrawable
    }

    fun createStateDrawable(defaultColor: Int, selectedColor: Int): StateListDrawable {
        val drawable = StateListDrawable()
        drawable.addState(intArrayOf(android.R.attr.state_pressed), ColorDrawable(selectedColor))
        drawable.addState(intArrayOf(android.R.attr.state_focused), ColorDrawable(selectedColor))
        drawable.addState(intArrayOf(android.R.attr.state_activated), ColorDrawable(selectedColor))
        // The empty state set matches any state, so it is added last as the fallback; added
        // earlier, it would hide the states after it.
        drawable.addState(IntArray(0), ColorDrawable(defaultColor))
        return drawable
    }

    fun pressedColorStateList(pressedColor: Int): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_pressed)
            ),
            intArrayOf(
                pressedColor
            )
        )
    }

    fun selectedColorStateList(defaultColor: Int, selectedColor: Int): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_selected)
            ),
            intArrayOf(defaultColor, selectedColor)
        )
    }

    /**
     * Preference key shared by getBrandColor and setBrandColor.
     */
    private const val BRAND_COLOR_KEY = "WLP_BRAND_COLOR_CODE"
}
