/*
 * Keeps events whose alert eventType, or failing that timeline movementStatus, equals one given
 * string exactly.
 */
package app.passbook.filter

import app.passbook.PassbookEvent
import ui.base.ItemFilter

class PassbookEventTypeFilter(private val passbookEventType: String) : ItemFilter<PassbookEvent> {

    override fun matches(item: PassbookEvent?): Boolean {
        return getEventTypeOrStatus(item) == passbookEventType
    }

    /**
     * An alert wins over a timeline. With neither part, the result is the empty string.
     */
    fun getEventTypeOrStatus(item: PassbookEvent?): String? {
        return if (item?.alert != null) {
            item.alert?.eventType
        } else if (item?.timeline != null) {
            item.timeline?.movementStatus
        } else {
            ""
        }
    }
}
