/*
 * Wraps a timeline entry, an alert, or both as one searchable list item. Equality and hash use
 * both parts, nulls included, so two events are equal only when their timelines and alerts are
 * equal. Any search query matches.
 */
package app.passbook

import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import ui.base.Searchable

class PassbookEvent(
    val timeline: Timeline?,
    val alert: Alert?
) : Searchable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PassbookEvent

        if (timeline != other.timeline) return false
        if (alert != other.alert) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeline?.hashCode() ?: 0
        result = 31 * result + (alert?.hashCode() ?: 0)
        return result
    }

    override fun doesSearchPresent(query: String?): Boolean {
        return true
    }
}
