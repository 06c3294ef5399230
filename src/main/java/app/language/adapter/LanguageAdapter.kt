/*
 * Shows a tappable list of languages, each row filled by position from parallel string and int
 * resource arrays. Binding first resets a row to its plain look, then highlights it if it is the
 * selected position. A tap highlights the row and posts a LanguageChangedEvent with the code from
 * local_language_array, then rebinds every row so only one stays highlighted.
 */
package app.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.AnalyticsTracker2
import app.countries.ListBackedRecyclerAdapter
import app.language.event.LanguageChangedEvent
import app.map.marker.ThemeColors
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LocoConstraintLayout
import graphics.textdrawable.TextDrawable
import org.greenrobot.eventbus.EventBus

class LanguageAdapter(val languages: Array<String>) :
    ListBackedRecyclerAdapter<LanguageAdapter.LanguageViewHolder, String>() {

    /**
     * Position of the highlighted row; -1 matches no row until a tap sets it.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        bindLanguage(holder, position)
        // bindLanguage has just reset the icon and colors, so a recycled view keeps no old
        // highlight unless this check passes.
        if (selectedPosition == position)
            highlightItem(holder, position)
        holder.cardView.setOnClickListener() {
            fun onItemClick(position: Int, view: View) {
                highlightItem(holder, position)
                val languageCode = holder.itemView.context.resources.getStringArray(R.array.local_language_array)[position]
                EventBus.getDefault().post(LanguageChangedEvent("language_change_event", languageCode))
                // Rebinding all rows clears the previous highlight, because each row is reset and
                // only the new selectedPosition is highlighted again.
                notifyDataSetChanged()
                AnalyticsTracker2.trackEvent("Profile_Change_Language_Item")
            }
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageAdapter.LanguageViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.item_language_rview,
            parent, false
        )
        return LanguageViewHolder(v)
    }

    class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById(R.id.image) as ImageView
        val layout = itemView.findViewById(R.id.layout) as LocoConstraintLayout
        val languageText = itemView.findViewById(R.id.language) as TextView
        val cardView = itemView.findViewById(R.id.language_card_view) as CardView
    }

    /**
     * Sets the tick icon, a background from ThemeColors.getBrandColorOr with textlink_blue as its
     * fallback argument, and white text, then records the position as selected.
     */
    fun highlightItem(holder: LanguageViewHolder, position: Int) {
        val drawable = ContextCompat.getDrawable(LocoApplication.e(), R.drawable.ic_tick_circle_white)
        holder.image.setImageDrawable(drawable)
        holder.layout.setBackgroundColor(ThemeColors.getBrandColorOr(ContextCompat.getColor(LocoApplication.e(), R.color.textlink_blue)))
        holder.languageText.setTextColor(ContextCompat.getColor(LocoApplication.e(), R.color.white_text))
        selectedPosition = position
    }

   fun bindLanguage(holder: LanguageViewHolder, position: Int) {
       val context = holder.languageText.context
       holder.languageText.text = context.resources.getStringArray(R.array.language_array)[position]
       holder.layout.setBackgroundColor(context.resources.getColor(R.color.white))
       holder.languageText.setTextColor(context.resources.getColor(R.color.listprimary_black))
       // Builds a round icon whose text and color come from language_initials and
       // language_color_pickers at this position.
       var drawable: TextDrawable = TextDrawable.builder().round().build(context.resources.getStringArray(R.array.language_initials)[position],
           context.resources.getIntArray(R.array.language_color_pickers)[position])
       holder.image.setImageDrawable(drawable)
    }
    /**
     * The count comes from languages, but binding reads resource arrays by position, so each of
     * those arrays needs at least languages.size entries or binding throws.
     */
    override fun getItemCount(): Int {
        return languages.size
    }

}
