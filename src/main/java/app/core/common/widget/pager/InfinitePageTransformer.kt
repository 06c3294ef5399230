/*
 * A ViewPager page transformer that scales each page by its distance from the centre.
 */
package app.core.common.widget.pager

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Shrinks the pages beside the centred one (down to 85 %), so the neighbours peeking in at the
 * edges look set back; with scaling off, pages are left as they are.
 */
class InfinitePageTransformer(private val scale: Boolean) : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (!scale) return
        // Position 0 gives 1.0 and 0.5 gives 0.925; at 1 or beyond, max holds the factor at 0.85.
        val factor = max(MIN_SCALE, 1 - abs(position) * (1 - MIN_SCALE))
        page.scaleX = factor
        page.scaleY = factor
    }

    companion object {
        private const val MIN_SCALE = 0.85f
    }
}
