/*
 * Keeps only issues with status 1, in progress; a null item never matches.
 */
package reportissue.filter

import ui.base.ItemFilter
import com.ixlevio.reportIssue.models.ExistingIssuesModel

class InProgressFilter : ItemFilter<ExistingIssuesModel> {

    override fun matches(item: ExistingIssuesModel?): Boolean {
        return item?.status == 1
    }
}
