/*
 * Turns a list of ActionableTab into items of a CustomTabsBar through SectionedList. It supplies
 * each item's title, subtitle, type, icon resource and id, with null items falling back to empty
 * strings, 0 or a default color. Each configured item gets a listener that swaps selected and
 * default styles. When a tab is unselected, the listener reports that tab's id to the
 * DocumentListFragment through onPageRemoved.
 */
package f.k.s.filter

import android.widget.ArrayAdapter
import app.ui.sheet.CustomTabsBar
import app.controller.SectionedList
import app.documents.adapter2.DocumentListFragment
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab

class ActionableTabAdapter(
    private val actionableTabList: List<ActionableTab>,
    private val customTabsBar: CustomTabsBar,
    val actionableListener: DocumentListFragment
) : SectionedList<ActionableTab>(actionableTabList, customTabsBar) {

    init {
        // Runs once on construction, after the constructor properties, including
        // actionableListener, are assigned.
        buildItems()
    }

    override fun getTitle(item: ActionableTab?): String = item?.name ?: ""

    override fun getSubtitle(item: ActionableTab?): String = item?.subTitle ?: ""

    override fun getType(item: ActionableTab?): Byte = item?.type ?: 0

    override fun setupItems() {}
    override fun configureSection(section: CustomTabsBar.SectionModel?) {}
    override fun createAdapter(sectionList: MutableList<ActionableTab>?): ArrayAdapter<ActionableTab>? = null

    // Falls back to the first tab when no tab exists at the given position
    fun selectTab(position: Int) {
        var model = customTabsBar.getTab(position)
        // The fallback looks the tab up by the first list entry's id. This requires a non-empty
        // list, since first() throws on an empty one.
        if (model == null) model = customTabsBar.getTab(actionableTabList.first().id)
        customTabsBar.selectTab(model)
        customTabsBar.scrollToTab(model)
    }

    override fun configureItem(item: CustomTabsBar.ItemModel?) {
        item?.setListener(object : CustomTabsBar.TabListener {
            override fun onTabSelected(tab: CustomTabsBar.ItemModel?) {
                tab?.applySelectedStyle()
            }

            override fun onTabUnselected(tab: CustomTabsBar.ItemModel?) {
                tab?.applyDefaultStyle()
                // A null tab is reported as id 0.
                actionableListener.onPageRemoved(tab?.id ?: 0)
            }

            override fun onTabReselected(tab: CustomTabsBar.ItemModel?) {}
        })
    }

    /**
     * The tab's color field is used as the icon resource.
     */
    override fun getIconRes(item: ActionableTab?): Int = item?.color ?: R.color.black_alpha_50

    override fun getItemId(item: ActionableTab?): Int = item?.id ?: 0

    /**
     * Tabs have no children.
     */
    override fun getChildCount(section: ActionableTab?): Int = 0
}
