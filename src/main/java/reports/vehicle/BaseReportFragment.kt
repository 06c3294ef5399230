/*
 * Base for report fragments. It leaves the search and menu expand/collapse hooks empty and
 * forwards activity results to child fragments.
 */
package reports.vehicle

import android.content.Intent
import androidx.appcompat.widget.SearchView
import ui.base.BaseLegacyFragment

abstract class BaseReportFragment : BaseLegacyFragment() {

    override fun initSearch(searchView: SearchView) {
    }

    override fun onMenuItemActionCollapse() {
    }

    override fun onMenuItemActionExpand() {
    }

    /**
     * Propagate onActivityResults to child fragments
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the base handling; only direct children of childFragmentManager are called
        // here.
        childFragmentManager.fragments
                .forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
