/*
 * Builds the cards screen's filter tabs from two permission checks. Each tab is a type-1
 * ActionableTab with a localized name, and its id picks the filter.
 */
package app.landing.cardfragment.provider

import android.content.Context
import app.core.tabs.inject.CardListFragment
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab

/**
 * The filter tabs of the cards tab, by the ids CardListFragment.onFilterClickedListener handles:
 * the taltazo lists (4, 10-15) with taltazo permission, the prepaid cards (2) with card permission.
 */
object CardUiProvider {

    /**
     * The taltazo tabs always come before the prepaid tab. With neither permission the list is
     * empty.
     */
    @JvmStatic
    fun buildFilterUiItems(context: Context): List<ActionableTab> {
        val tabs = ArrayList<ActionableTab>()
        if (CardListFragment.hasTaltazoPermission()) {
            addTab(context, tabs, 4, R.string.fastags)
            addTab(context, tabs, 10, R.string.card_filter_all_requested)
            addTab(context, tabs, 11, R.string.card_filter_applied)
            addTab(context, tabs, 12, R.string.card_filter_dispatched)
            addTab(context, tabs, 13, R.string.card_filter_active)
            addTab(context, tabs, 14, R.string.rejected)
            addTab(context, tabs, 15, R.string.open)
        }
        if (CardListFragment.hasCardPermission()) {
            addTab(context, tabs, 2, R.string.card_filter_prepaid)
        }
        return tabs
    }

    /**
     * Appends to the end of the list, so the list order is the order of the calls in
     * buildFilterUiItems.
     */
    private fun addTab(context: Context, tabs: MutableList<ActionableTab>, id: Int, nameRes: Int) {
        tabs.add(ActionableTab().apply {
            setId(id)
            setName(context.getString(nameRes))
            // Every tab gets type 1, so the id alone tells the click handler which filter a tab
            // is.
            setType(1)
        })
    }
}
