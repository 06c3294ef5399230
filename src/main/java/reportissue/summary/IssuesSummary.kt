/*
 * Builds the tabs for an issues list, one per status plus one for all issues. Each tab carries its
 * label, the count of issues with that status, and a color. Counts come from the list passed in at
 * construction, recomputed each time a tab is built. The companion's color and text lookups need
 * no instance.
 */
package reportissue.summary

import android.content.Context
import com.ixlevio.R
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.reportIssue.models.ExistingIssuesModel

// Status codes: 0 pending, 1 in progress, 2 resolved, -1 all
class IssuesSummary(private val context: Context, private val existingIssuesList: List<ExistingIssuesModel>) {
    /**
     * id is set apart from status. Status picks the label, count and color.
     */
    private fun createTab(status: Int, id: Int): ActionableTab {
        return ActionableTab().apply {
            this.id = id
            name = getStatusText(context, status)
            type = 1.toByte()
            subTitle = countByStatus(status).toString()
            color = getStatusColor(status)
        }
    }

    fun countByStatus(status: Int): Int {
        // -1 counts the whole list. An unknown code such as 5 gives 0.
        return if (status == -1) existingIssuesList.size else existingIssuesList.filter { it.status == status }.size
    }

    fun getTabs() = arrayListOf<ActionableTab>().apply {
        // Ids don't follow list order. The second tab, resolved, gets id 3.
        add(createTab(-1, 0))
        add(createTab(2, 3))
        add(createTab(0, 1))
        add(createTab(1, 2))
    }

    companion object {
        /**
         * Any status outside 0 to 2, -1 included, falls to the else color.
         */
        fun getStatusColor(status: Int) = when (status) {
            0 -> R.color.stopped_color
            1 -> R.color.light_orange
            2 -> R.color.running_color
            else -> R.color.black_alpha_50
        }

        fun getStatusText(context: Context, status: Int) = when (status) {
            0 -> context.getString(com.ixlevio.R.string.pending_status)
            1 -> context.getString(R.string.in_progress)
            2 -> context.getString(R.string.resolved_text)
            else -> context.getString(R.string.all_text)
        }
    }
}
