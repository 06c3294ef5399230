/*
 * Fills each dropdown menu row from a CustomMenuItem, setting its dot drawable and title, then
 * hands the filled row to ItemAdapter's getView.
 */
package app.home.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ui.dropdown.ItemAdapter
import com.ixlevio.R

class CustomMenuAdapter : ItemAdapter<CustomMenuItem>() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val context: Context = parent.context
        var currentView = convertView
        // Inflates menu_item_layout only when no recycled row is offered; a recycled row is reused
        // and both of its views are set again.
        if (null == currentView) {
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            currentView = inflater.inflate(R.layout.menu_item_layout, parent, false)
        }
        val item = getItem(position) as CustomMenuItem
        // A null dot clears the image, because setImageDrawable accepts null.
        currentView!!.findViewById<ImageView>(R.id.view_alert_red_circle).setImageDrawable(item.dot)
        currentView.findViewById<TextView>(R.id.item_title).text = item.title
        return super.getView(position, currentView, parent)
    }
}
