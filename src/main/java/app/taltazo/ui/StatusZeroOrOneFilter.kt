/*
 * Matches items whose status is 0 or 1. A null item or a null status never matches.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo

import ui.base.ItemFilter

class StatusZeroOrOneFilter : ItemFilter<TaltaZo> {
    override fun matches(item: TaltaZo?): Boolean {
        return item?.status == 1 || item?.status == 0
    }
}
