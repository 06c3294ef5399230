/*
 * Matches only TaltaZo items whose status is 12, so a null item never matches.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo
import ui.base.ItemFilter

class TaltaZoStatusFilter2 : ItemFilter<TaltaZo> {
    override fun matches(item: TaltaZo?): Boolean {
        return item?.status == 12
    }
}
