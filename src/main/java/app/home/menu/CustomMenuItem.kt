/*
 * Holds one menu row's dot drawable, title and optional id and url, and compares items by all four
 * fields. setAlertIcon swaps the dot, so it also changes the item's equality and hash.
 */
package app.home.menu

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

class CustomMenuItem(var dot: Drawable?, var title: String?, var itemId: String? = null, var url: String? = null) {


    /**
     * When the alert is off, dot gets a transparent ColorDrawable rather than null, so the row
     * still has an image but it draws nothing.
     */
    fun setAlertIcon(alert: Boolean) {
        if (alert) {
            dot = ContextCompat.getDrawable(LocoApplication.getContext(), R.drawable.circle_red_white_border)
        } else {
            dot = ColorDrawable(Color.TRANSPARENT)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomMenuItem) return false

        if (dot != other.dot) return false
        if (title != other.title) return false
        if (itemId != other.itemId) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Uses the same four fields as equals, counts a null as 0 and multiplies by 31 at each step,
     * so equal items get equal hashes.
     */
    override fun hashCode(): Int {
        // The fields are var, so changing one after the item is put in a hash set or map changes
        // its hash.
        var result = dot?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CustomMenuItem(dot=$dot, title=$title, itemId=$itemId, url=$url)"
    }
}
