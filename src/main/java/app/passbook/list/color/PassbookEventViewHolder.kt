/*
 * Binds one passbook event row. setup looks up the two text views, and bind then fills them from
 * each event.
 */
package app.passbook.list.color

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.map.marker.DateFormatter
import app.passbook.PassbookEvent
import app.ui.loadmore.BaseViewHolder
import com.ixlevio.R

/**
 * One row of the vehicle passbook: an alert shows its event type in red, a timeline entry its
 * movement status in teal, each with its start date.
 */
class PassbookEventViewHolder(itemView: View) : BaseViewHolder<PassbookEvent>(itemView) {

    private lateinit var titleText: TextView
    private lateinit var timeText: TextView

    override fun setup() {
        titleText = itemView.findViewById(R.id.passbook_event_title)
        timeText = itemView.findViewById(R.id.passbook_event_time)
    }

    override fun bind(item: PassbookEvent) {
        // An event that has an alert counts as an alert for both color and title, even if it also
        // carries a timeline.
        val color = if (item.alert != null) ItemColor.RED else ItemColor.TEAL
        titleText.text = item.alert?.eventType ?: item.timeline?.movementStatus ?: ""
        titleText.setTextColor(ContextCompat.getColor(itemView.context,
            if (color == ItemColor.RED) R.color.errortext_red else R.color.tealish))
        // The start time prefers the timeline's startedTs and falls back to the alert's startedTS.
        // Without either, the time text is empty.
        val startedSeconds: Long? = item.timeline?.startedTs?.toLong()
            ?: item.alert?.startedTS?.toBigInteger()?.toLong()
        // Seconds become milliseconds for DateFormatter, so 90 becomes 90000.
        timeText.text = startedSeconds?.let { DateFormatter.formatTimestamp(it * 1000) } ?: ""
    }
}
