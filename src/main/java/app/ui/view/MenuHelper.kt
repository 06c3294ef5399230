/*
 * Colors screens with ThemeColors' brand color and switches toolbar menu items on and off. setup
 * tints the status bar, then the support action bar. The menu methods first search the window's
 * decor view tree for a Toolbar. Many public methods are other names for setup, setupActionBar,
 * applyTint, getMovementStatusColor, hideMenuItems or showMenuItems.
 */
package app.ui.view

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.map.marker.ThemeColors
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

/**
 * Applies the brand color to screens, their action bar and toolbar menu, and hides the other menu
 * items while a search view is expanded. Without a brand color nothing is tinted.
 */
object MenuHelper {

    /** Tints the status bar and the action bar of a new screen. */
    @JvmStatic
    fun setup(activity: Activity?) {
        // A null activity leaves everything unchanged.
        activity ?: return
        // Runs before the action bar is tinted. A screen that is not an AppCompatActivity, or has
        // no support action bar, only gets its status bar colored.
        setupWindow(activity)
        (activity as? AppCompatActivity)?.supportActionBar?.let { setupActionBar(it) }
    }

    @JvmStatic
    fun setupMenu(activity: Activity?) = setup(activity)

    @JvmStatic
    fun configureMenu(activity: Activity?) = setup(activity)

    @JvmStatic
    fun setupWindow(activity: Activity?) {
        // Without a brand color the status bar keeps its current color.
        val color = ThemeColors.getBrandColor() ?: return
        activity?.window?.statusBarColor = color
    }

    @JvmStatic
    fun setupActionBar(actionBar: ActionBar) {
        ThemeColors.getBrandColor()?.let {
            // The brand color is set as a ColorDrawable background. Without one the action bar
            // keeps its background.
            actionBar.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(it))
        }
    }

    @JvmStatic
    fun setUpActionBar(actionBar: ActionBar) = setupActionBar(actionBar)

    @JvmStatic
    fun configureToolbarMenu(toolbar: Toolbar) {
        val color = ThemeColors.getBrandColor() ?: return
        // Only the toolbar's background changes, and only when there is a brand color.
        toolbar.setBackgroundColor(color)
    }

    @JvmStatic
    fun applyTint(drawable: Drawable) {
        ThemeColors.getBrandColor()?.let { DrawableCompat.setTint(drawable, it) }
    }

    @JvmStatic
    fun setDrawableTint(drawable: Drawable) = applyTint(drawable)

    @JvmStatic
    fun clearDrawableTint(drawable: Drawable) {
        // Both the tint list and the color filter are cleared, so the drawable loses the tint set
        // by applyTint and any color filter as well.
        DrawableCompat.setTintList(drawable, null)
        drawable.clearColorFilter()
    }

    /** The brand color where there is one, else the given color. */
    @JvmStatic
    fun resolveColor(color: Int): Int = ThemeColors.getBrandColorOr(color)

    /**
     * Text color for a vehicle's movement status: 3 running, 1 and 2 stopped, 5 awaiting data,
     * anything else (and null) offline.
     */
    @JvmStatic
    fun getMovementStatusColor(movementStatus: Int?): Int {
        // For example, status 2 gives stopped_color and 4 gives device_offline_color, as do null
        // and any other code not listed.
        val colorRes = when (movementStatus) {
            3 -> R.color.running_color
            1, 2 -> R.color.stopped_color
            5 -> R.color.listprimary_black
            else -> R.color.device_offline_color
        }
        // The color resource is read through the application instance, so no screen context is
        // needed.
        return ContextCompat.getColor(LocoApplication.getInstance(), colorRes)
    }

    @JvmStatic
    fun getMovementColor(movementStatus: Int?): Int = getMovementStatusColor(movementStatus)

    /** Hides every toolbar menu item except an expanded action view (the open search). */
    @JvmStatic
    fun hideMenuItems(activity: Activity?) {
        // The toolbar is the first one the recursive search finds. With no activity or no toolbar,
        // nothing changes.
        val menu = findToolbar(activity)?.menu ?: return
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Leaves an expanded action view such as the open search visible while every other
            // item is hidden.
            if (!item.isActionViewExpanded) item.isVisible = false
        }
    }

    @JvmStatic
    fun showMenuItems(activity: Activity?) {
        val menu = findToolbar(activity)?.menu ?: return
        for (i in 0 until menu.size()) {
            // Every item is made visible, including items that were already hidden before
            // hideMenuItems ran.
            menu.getItem(i).isVisible = true
        }
    }

    @JvmStatic
    fun onSearchExpand(activity: Activity?) = hideMenuItems(activity)

    @JvmStatic
    fun onSearchExpanded(activity: Activity?) = hideMenuItems(activity)

    @JvmStatic
    fun expandSearch(activity: Activity?) = hideMenuItems(activity)

    @JvmStatic
    fun clearMenu(activity: Activity?) = hideMenuItems(activity)

    @JvmStatic
    fun hideActionBar(activity: Activity?) = hideMenuItems(activity)

    @JvmStatic
    fun onSearchCollapse(activity: Activity?) = showMenuItems(activity)

    @JvmStatic
    fun onSearchCollapsed(activity: Activity?) = showMenuItems(activity)

    @JvmStatic
    fun collapseSearch(activity: Activity?) = showMenuItems(activity)

    @JvmStatic
    fun restoreMenu(activity: Activity?) = showMenuItems(activity)

    @JvmStatic
    fun restoreActionBar(activity: Activity?) = showMenuItems(activity)

    private fun findToolbar(activity: Activity?): Toolbar? =
        activity?.window?.decorView?.let { findToolbar(it) }

    private fun findToolbar(view: View): Toolbar? {
        // Depth-first: a view is checked before its children, and children are checked in index
        // order.
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Returns the first match at once, so with two toolbars only the first one found
                // is used.
                findToolbar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
