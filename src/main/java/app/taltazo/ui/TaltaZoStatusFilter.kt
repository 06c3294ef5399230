/*
 * Matches items with status 3 or 6; a null item or null status fails.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo
import ui.base.ItemFilter

class TaltaZoStatusFilter : ItemFilter<TaltaZo> {
    override fun matches(item: TaltaZo?): Boolean {
        val status = item?.status
        return status == 3 || status == 6
    }
}
