/*
 * Filter that combines a status 11 check with BlockedStatusPredicate.
 */
package app.taltazo.ui

import com.ixlevio.taltazo.model.TaltaZo
import ui.base.ItemFilter

/**
 * Matches tags in use (status 11) and blocked tags (status 7, see BlockedStatusPredicate). A null
 * item never matches.
 */
class ActiveOrClosedTagFilter : ItemFilter<TaltaZo> {
    override fun matches(item: TaltaZo?): Boolean {
        // Status 11 short-circuits; otherwise a new predicate is built on every call.
        return item?.status == 11 || BlockedStatusPredicate().matches(item)
    }
}
