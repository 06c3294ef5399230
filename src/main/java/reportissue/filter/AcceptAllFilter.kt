/*
 * Passes every issue, null ones included, so the list shows all statuses.
 */
package reportissue.filter

import ui.base.ItemFilter
import com.ixlevio.reportIssue.models.ExistingIssuesModel

class AcceptAllFilter : ItemFilter<ExistingIssuesModel> {

    override fun matches(item: ExistingIssuesModel?): Boolean {
        return true
    }
}
