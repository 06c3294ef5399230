/*
 * Keeps only issues with status 0, pending; a null item never matches.
 */
package reportissue.filter

import ui.base.ItemFilter
import com.ixlevio.reportIssue.models.ExistingIssuesModel

class PendingFilter : ItemFilter<ExistingIssuesModel> {

    override fun matches(item: ExistingIssuesModel?): Boolean {
        return item?.status == 0
    }
}
