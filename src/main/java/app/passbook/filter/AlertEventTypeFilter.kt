/*
 * Keeps events whose alert eventType is in the list; events lacking an alert or eventType fail.
 */
package app.passbook.filter

import app.passbook.PassbookEvent
import ui.base.ItemFilter

class AlertEventTypeFilter(private val supportedEventList: List<String>) : ItemFilter<PassbookEvent> {

    override fun matches(item: PassbookEvent?): Boolean {
        return supportedEventList.contains(item?.alert?.eventType)
    }

}
