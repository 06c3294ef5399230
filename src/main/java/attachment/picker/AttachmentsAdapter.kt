/*
 * Shows attachment thumbnails in a RecyclerView, backed by the list passed in, which it edits in
 * place. Adding, removing and clearing change that list and then report through callbacks:
 * addAdapterListener learns whether another attachment may be added, emptyStateListener learns
 * whether the list is now empty, and removeListener receives the removed item. Each change then
 * redraws every row with notifyDataSetChanged. View holders read the list by their
 * bindingAdapterPosition, so a tap acts on whatever entry sits at that position now.
 */
package attachment.picker

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.countries.ListBackedRecyclerAdapter
import app.ui.view.loadImageWithPlaceholder
import app.ui.view.setEnabledWithListener
import app.ui.loadmore.BaseViewHolder
import app.ui.binding.AttachmentThumbBinding
import app.document.ui.PdfDocumentHelper
import com.ixlevio.R
import com.ixlevio.reportIssue.models.Attachment

/**
 * The caller keeps the same attachments object, so the caller sees every edit. A null maxItems
 * means there is no cap.
 */
class AttachmentsAdapter(
    val attachments: ArrayList<Attachment>,
    var previewListener: ((Uri, Attachment, Int) -> Unit)?,
    var maxItems: Int?,
    val addAdapterListener: (Boolean) -> Unit
) : ListBackedRecyclerAdapter<AttachmentsAdapter.AttachmentViewHolder, Attachment>() {

    var emptyStateListener: ((Boolean) -> Unit)? = null
    var removeListener: ((Attachment) -> Unit)? = null
    var isAddEnabled: Boolean = true
        set(value) {
            // Setting the value passes it to addAdapterListener and rebinds every row, so every
            // remove icon picks up the new state.
            field = value
            addAdapterListener(value)
            notifyDataSetChanged()
        }

    inner class AttachmentViewHolder(val itemBinding: AttachmentThumbBinding) :
        BaseViewHolder<Attachment>(itemBinding.root) {

        init {
            itemBinding.ivRemove.setOnClickListener {
                removeSelf()
            }

            itemBinding.ivThumb.setOnClickListener {
                // Items without a uri cannot be previewed. Taps while the item is being removed
                // or rebound are ignored, as in removeSelf.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                attachments[position].uri?.let { imageUri ->
                    previewListener?.invoke(
                        Uri.parse(imageUri),
                        attachments[position],
                        position
                    )
                }
            }
        }

        override fun setup() {
        }

        override fun bind(t: Attachment) {

            // PDFs get a fixed icon instead of having their uri loaded as an image.
            if (PdfDocumentHelper.isPdfFile(t.fileType))
                itemBinding.ivThumb.setImageResource(R.drawable.ic_pdf_thumb)
            else
                itemBinding.ivThumb.loadImageWithPlaceholder(
                    t.uri, R.drawable.ic_stories_imageplaceholder
                )

            // The remove icon follows isAddEnabled, so turning off adding also turns off removing.
            itemBinding.ivRemove.setEnabledWithListener(isAddEnabled)
        }

        private fun removeSelf() {
            // The position is NO_POSITION while the row is being removed or rebound. Checking it
            // keeps the list from being indexed with it.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val attachment = attachments[bindingAdapterPosition]
                removeAttachment(attachment)
                // Adding is allowed again unless the count still equals maxItems. With maxItems 3,
                // removing one of 3 leaves 2, so this passes true.
                addAdapterListener(maxItems == null || attachments.size != maxItems)
            }
        }
    }

    fun addAttachment(attachment: Attachment) {
        attachments.add(attachment)
        // With maxItems 3, adding the third item gives size 3, so this passes false. It also
        // passes false whenever isAddEnabled is off.
        addAdapterListener(
            (maxItems == null || attachments.size != maxItems) && isAddEnabled
        )
        // Right after an add this is always false.
        emptyStateListener?.invoke(attachments.size == 0)
        notifyDataSetChanged()
    }


    // Never shows more than maxItems thumbnails
    override fun getItemCount(): Int {
        if (maxItems == null)
            return attachments.size

        // With maxItems 3 and 5 items, 3 rows show. Items 4 and 5 stay in the list but get no row.
        return if (attachments.size < maxItems!!)
            attachments.size
        else
            maxItems!!
    }


    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        // The position is below getItemCount, so it is always a valid list index.
        holder.bind(attachments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding =
            AttachmentThumbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding)
    }

    fun clearAttachments() {
        attachments.clear()
        emptyStateListener?.invoke(attachments.size == 0)
        // An empty list always allows adding, whatever maxItems or isAddEnabled say.
        addAdapterListener(true)
        notifyDataSetChanged()
    }

    fun removeAttachmentAt(position: Int) {
        // The listener gets the item before it leaves the list. A position out of range throws
        // IndexOutOfBoundsException here.
        removeListener?.invoke(attachments[position])
        attachments.removeAt(position)
        emptyStateListener?.invoke(attachments.size == 0)
        notifyDataSetChanged()
    }

    private fun removeAttachment(attachment: Attachment) {
        // This removes the first element equal to the attachment.
        attachments.remove(attachment)
        removeListener?.invoke(attachment)
        emptyStateListener?.invoke(attachments.size == 0)
        notifyDataSetChanged()
    }

    fun getAttachmentList(): List<Attachment> {
        // Returns the adapter's own list rather than a copy, so later edits show through.
        return attachments
    }

    fun addAttachments(list: List<Attachment>) {
        attachments.addAll(list)
        // This result ignores isAddEnabled, and emptyStateListener is not called here.
        addAdapterListener(maxItems == null || attachments.size != maxItems)
        notifyDataSetChanged()
    }
}
