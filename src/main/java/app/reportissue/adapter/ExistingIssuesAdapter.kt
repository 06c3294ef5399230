/*
 * Shows previously reported issues in a searchable list, each row drawn by the inner view holder
 * from one ExistingIssuesModel. The holder fills the title, id, status text and status colour. It
 * shows or hides the description, the reported date and the attachment strip depending on which
 * fields are present. It rebuilds the attachment thumbnails on each bind.
 */
package app.reportissue.adapter

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.ixlevio.R
import com.ixlevio.reportIssue.models.ExistingIssuesModel
import app.databinding.ItemExistingIssueBinding
import app.ui.loadmore.BaseViewHolder
import app.ui.view.hide
import app.ui.view.show
import app.format.DateFormats
import reportissue.filter.AcceptAllFilter
import reportissue.summary.IssuesSummary
import ui.base.ItemFilter
import ui.base.SearchableListAdapter
import ui.base.SortedListHelper
import java.util.Date

class ExistingIssuesAdapter(private var issuesList: ArrayList<ExistingIssuesModel>) :
    SearchableListAdapter<ExistingIssuesModel>(issuesList) {

    override fun createDefaultFilters(): List<ItemFilter<ExistingIssuesModel>> {
        val filters = ArrayList<ItemFilter<ExistingIssuesModel>>()
        filters.add(AcceptAllFilter())
        return filters
    }

    override fun getLayoutRes(viewType: Int): Int = R.layout.item_existing_issue

    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder<ExistingIssuesModel> {
        // Only the context of the passed view is used; the binding is inflated on its own, without
        // a parent.
        val binding = ItemExistingIssueBinding.inflate(
            LayoutInflater.from(view.context)
        )
        return ExistingIssueViewHolder(binding)
    }

    override fun createEmptyState(): Pair<SortedListHelper<ExistingIssuesModel>, Boolean>? {
        return null
    }

    inner class ExistingIssueViewHolder(private val itemBinding: ItemExistingIssueBinding) :
        BaseViewHolder<ExistingIssuesModel>(itemBinding.root) {
        override fun bind(t: ExistingIssuesModel) {
            itemBinding.title.text = t.title
            itemBinding.ticketNo.text = t.unique_id
            // A null status falls back to 0 for both the text and the colour lookup, so the two
            // always agree.
            itemBinding.status.text = IssuesSummary.getStatusText(
                itemBinding.root.context,
                t.status ?: 0
            )
            itemBinding.status.setTextColor(
                ContextCompat.getColor(
                    itemBinding.root.context,
                    IssuesSummary.getStatusColor(t.status ?: 0)
                )
            )

            // Description text and chat icon are shown or hidden together; null, empty or
            // whitespace-only details hide both.
            if (t.details.isNullOrBlank().not()) {
                itemBinding.tvIssueDesc.text = t.details
                itemBinding.tvIssueDesc.show()
                itemBinding.ivChat.show()
            } else {
                itemBinding.ivChat.hide()
                itemBinding.tvIssueDesc.hide()
            }

            // reported_on is converted to a Long and passed to Date, which reads it as
            // milliseconds since the epoch; with no value the date view is hidden, not left as it
            // was.
            t.reported_on?.let {
                itemBinding.tvReportedDate.text =
                    DateFormats.instance.formatDateSlash().format(Date(it.toLong()))
                itemBinding.tvReportedDate.show()
            } ?: run {
                itemBinding.tvReportedDate.hide()
            }

            bindAttachments(t.issue_attachments)
        }

        private fun bindAttachments(list: List<ExistingIssuesModel.Attachment>?) {
            // Holders are reused, so thumbnails from a previously bound issue are cleared first;
            // otherwise they would pile up.
            itemBinding.attachments.removeAllViews()
            if (list.isNullOrEmpty()) {
                itemBinding.horizontalScrollView.hide()
                return
            } else {
                itemBinding.horizontalScrollView.show()
            }

            list.forEach { attachment ->
                val v = LayoutInflater
                    .from(itemBinding.root.context)
                    .inflate(R.layout.item_issue_attachment, itemBinding.attachments, false)
                Glide.with(v)
                    .load(attachment.url)
                    .into(v.findViewById<ImageView>(R.id.iv_image))
                itemBinding.attachments.addView(v)
            }
        }

        override fun setup() = Unit
    }
}
