/*
 * Keeps only issues with status 2, resolved; a null item never matches.
 */
package reportissue.filter

import ui.base.ItemFilter
import com.ixlevio.reportIssue.models.ExistingIssuesModel

class ResolvedFilter : ItemFilter<ExistingIssuesModel> {

    override fun matches(item: ExistingIssuesModel?): Boolean {
        return item?.status == 2
    }
}
