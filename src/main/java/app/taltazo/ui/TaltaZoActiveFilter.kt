/*
 * Matches non-null items whose status is not 0, 1 or 12; a null item is rejected and a null status
 * is accepted.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo
import ui.base.ItemFilter

class TaltaZoActiveFilter : ItemFilter<TaltaZo> {
    override fun matches(item: TaltaZo?): Boolean {
        var matches = false

        item?.run {

            var isExcluded1 = false
            var isExcluded2 = false
            var isExcluded3 = false

            if (status != null && status == 1) {
                isExcluded1 = true
            }

            if (status != null && status == 0) {
                isExcluded2 = true
            }

            if (status != null && status == 12) {
                isExcluded3 = true
            }

            // For example, status 3 sets no flag and matches, while status 12 sets isExcluded3 and
            // fails.
            matches = !isExcluded1 and !isExcluded2 and !isExcluded3
        }

        return matches

    }
}
