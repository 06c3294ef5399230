/*
 * Matches only items whose status is 11; null items never match.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo
import ui.base.ItemFilter

class TaltaZoStatusElevenFilter : ItemFilter<TaltaZo> {
    override fun matches(item: TaltaZo?): Boolean {
        return item?.status == 11
    }
}
