/*
 * Feeds nullable ActionableTab items into a CustomTabsBar through the SectionedList base. It
 * supplies each tab's id, title, subtitle, type and colour, with fallbacks for null entries. Each
 * item gets a listener that restyles tabs on selection changes and reports the selected tab's id.
 * selectTab lets callers select and scroll to a tab by id.
 */
package app.reportissue.tabs

import android.widget.ArrayAdapter
import app.ui.sheet.CustomTabsBar
import app.controller.SectionedList
import app.listeners.PositionListener
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab

class ActionableTabsAdapter(
    actionableTabList: List<ActionableTab?>,
    private val customTabsBar: CustomTabsBar,
    val actionableListener: PositionListener
) : SectionedList<ActionableTab?>(actionableTabList, customTabsBar) {

    init {
        // Runs in this class's init, after the constructor properties customTabsBar and
        // actionableListener are assigned.
        buildItems()
    }

    override fun createAdapter(list: List<ActionableTab?>): ArrayAdapter<ActionableTab?>? {
        return null
    }

    override fun getItemId(item: ActionableTab?): Int {
        // Null tabs fall back to id 0, empty text, type 0 and the black_alpha_50 colour in the
        // getters below.
        return item?.id ?: 0
    }
    override fun getTitle(item: ActionableTab?): String {
        return item?.name ?: ""
    }
    override fun getSubtitle(item: ActionableTab?): String {
        return item?.subTitle ?: ""
    }

    override fun getType(item: ActionableTab?): Byte {
        return item?.type ?: 0.toByte()
    }

    override fun setupItems() {}
    override fun getIconRes(item: ActionableTab?): Int {
        return item?.color ?: R.color.black_alpha_50
    }
    override fun getChildCount(item: ActionableTab?): Int {
        return 0
    }

    override fun configureSection(view: CustomTabsBar.SectionModel?) {}

    override fun configureItem(view: CustomTabsBar.ItemModel?) {
        view?.setListener(object : CustomTabsBar.TabListener {
            override fun onTabSelected(tab: CustomTabsBar.ItemModel?) {
                tab?.applySelectedStyle()
                // The selected tab's id, or 0 when the tab is null, goes to onPageRemoved.
                actionableListener.onPageRemoved(tab?.id ?: 0)
            }

            override fun onTabReselected(tab: CustomTabsBar.ItemModel?) {
            }

            override fun onTabUnselected(tab: CustomTabsBar.ItemModel?) {
                tab?.applyDefaultStyle()
            }
        })
    }

    fun selectTab(tabId: Int) {
        val item: CustomTabsBar.ItemModel = customTabsBar.getTab(tabId)
        customTabsBar.selectTab(item)
        customTabsBar.scrollToTab(item)
    }

}
