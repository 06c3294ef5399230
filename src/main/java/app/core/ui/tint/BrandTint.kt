/*
 * Holds extension and top-level helpers that read ThemeColors.getBrandColor on every call, so a
 * change of brand color reaches the next view that gets tinted. applyTint is the only helper that
 * tints without checking for a brand color, and TextViewTints uses it with colors it has computed
 * itself.
 */
package app.core.ui.tint

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import app.map.marker.ThemeColors

/**
 * Tinting helpers for the brand color. Without a brand color (see ThemeColors.getBrandColor)
 * views and drawables keep their own colors.
 */

fun Drawable.applyTint(color: Int) {
    // Tints this drawable instance. When the drawable shares its state with others, call mutate()
    // first, as TextViewTints does.
    DrawableCompat.setTint(this, color)
}

fun Drawable.applyBrandTint() {
    ThemeColors.getBrandColor()?.let { applyTint(it) }
}

/** Text views take the brand color as text color; other views as background tint. */
fun applyViewBrandTint(view: View) {
    ThemeColors.getBrandColor()?.let {
        if (view is TextView) {
            view.setTextColor(it)
        } else {
            // The background tint replaces the color of the view's existing background drawable
            // and keeps its shape.
            ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(it))
        }
    }
}

fun applyProgressTint(progressBar: ProgressBar) {
    ThemeColors.getBrandColor()?.let {
        // Both tint lists are set, so the bar shows the brand color whether it is indeterminate or
        // shows progress.
        progressBar.indeterminateTintList = ColorStateList.valueOf(it)
        progressBar.progressTintList = ColorStateList.valueOf(it)
    }
}
