/*
 * Filter over TaltaZo items by a single status value.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo
import ui.base.ItemFilter

/**
 * Matches tags in use: confirmed (status 11). A null item never matches.
 */
class ActiveTagFilter : ItemFilter<TaltaZo> {
    override fun matches(item: TaltaZo?): Boolean {
        // The safe call gives null for a null item, and null never equals 11.
        return item?.status == 11
    }
}
