package com.ixlevio.common.widget

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import app.core.ui.tint.applyBrandTint
import app.core.ui.tint.applyTint
import com.ixlevio.R
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

/**
 * Widget that extends AppCompatSeekBar and tints its progress and thumb
 * Drawables with brand color and its background and secondary progress
 * with the unselected state color.
 */
class LocoSeekBar(context: Context, attrs: AttributeSet?) :
    AppCompatSeekBar(context, attrs) {
    init {
        // Layers are tinted only when the progress drawable is a LayerDrawable; missing layers are
        // skipped.
        val layerDrawable = progressDrawable as? LayerDrawable
        val inactiveColor = ContextCompat.getColor(context, R.color.unselected_state)
        layerDrawable?.findDrawableByLayerId(android.R.id.progress)?.applyBrandTint()
        layerDrawable?.findDrawableByLayerId(android.R.id.background)?.applyTint(inactiveColor)
        layerDrawable?.findDrawableByLayerId(android.R.id.secondaryProgress)
            ?.applyTint(inactiveColor)
        // The thumb is tinted even when the progress drawable is not layered.
        thumb.applyBrandTint()
    }
}
