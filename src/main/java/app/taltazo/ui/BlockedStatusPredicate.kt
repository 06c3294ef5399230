/*
 * Matches only items whose status equals 7. A null item or a null status never matches.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo

import ui.base.ItemFilter

class BlockedStatusPredicate : ItemFilter<TaltaZo> {
    override fun matches(item: TaltaZo?): Boolean {
        return item?.status == 7
    }
}
