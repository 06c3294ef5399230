/*
 * Keeps events whose alert eventType, or else timeline movementStatus, appears in the given list.
 */
package app.passbook.filter

import app.passbook.PassbookEvent
import ui.base.ItemFilter

class EventTypeOrStatusFilter(private val supportedEventList: List<String>) : ItemFilter<PassbookEvent> {

    override fun matches(item: PassbookEvent?): Boolean {
        val eventTypeOrStatus = getEventTypeOrStatus(item)
        return supportedEventList.contains(eventTypeOrStatus)
    }

    /**
     * An alert wins over a timeline. With neither part, the empty string is returned and compared
     * like any other value.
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
