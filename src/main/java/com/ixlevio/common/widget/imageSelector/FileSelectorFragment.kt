/*
 * Keeps an in-memory attachment list and shows it in a horizontal RecyclerView whose adapter reads
 * that list directly. Picker results arrive on any of the four result LiveData fields. onResult
 * turns each result into attachments and appends them. Every list change goes through refresh,
 * which redraws the row and hands a copy of the list to the changed listener. userSelection
 * separates a user edit from a list set by code. The view binding exists only between onCreateView
 * and onDestroyView, while the list and the listeners outlive the view.
 */
package com.ixlevio.common.widget.imageSelector

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentFileSelectorBinding
import app.ui.view.loadImage
import attachment.picker.AttachmentSourceType
import com.ixlevio.R
import com.ixlevio.reportIssue.models.Attachment
import ui.base.ActivityResultHolder
import ui.base.ImagePickerActivity

/**
 * A row of picked files (images or documents) with an add tile. The add tile opens the host
 * ImagePickerActivity's picker for this fragment's tag; the activity hands the result back through
 * the result LiveData below. A tap on a file calls the image click listener, a long press removes
 * it while the selector is editable.
 */
class FileSelectorFragment : androidx.fragment.app.Fragment() {

    /**
     * The host sets each result holder. Only its data Intent is read, and all four fields are
     * handled the same way by onResult.
     */
    val cameraResultLiveData = MutableLiveData<ActivityResultHolder>()
    val galleryResultLiveData = MutableLiveData<ActivityResultHolder>()
    val fileResultLiveData = MutableLiveData<ActivityResultHolder>()
    val cropPictureResultLiveData = MutableLiveData<ActivityResultHolder>()

    private var binding: FragmentFileSelectorBinding? = null
    /**
     * The adapter indexes this list directly, so each change is followed by a notify, either
     * through refresh or through a direct notifyDataSetChanged.
     */
    private val attachments = mutableListOf<Attachment>()
    /**
     * While this is false, the add tile is hidden and long presses do nothing.
     */
    private var editable = true
    /** True once the user added or removed a file after the list was last set from outside. */
    private var userSelection = false
    /**
     * Receives the parsed Uri, the row position at tap time and the attachment.
     */
    private var imageClickListener: ((Uri, Int, Attachment) -> Unit)? = null
    private var attachmentsChangedListener: ((List<Attachment>) -> Unit)? = null
    private var attachmentRemovedListener: ((Attachment) -> Unit)? = null
    /**
     * Inner class, so every bind reads the current attachments, editable and displayLimit of this
     * fragment.
     */
    private val adapter = AttachmentAdapter()
    /** Which sources the add tile offers; documents set CAMERAFILE so PDFs can be picked too. */
    var sourceType: AttachmentSourceType = AttachmentSourceType.CAMERAGALLERY

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fileSelectorBinding = FragmentFileSelectorBinding.inflate(inflater, container, false)
        fileSelectorBinding.attachmentsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        fileSelectorBinding.attachmentsList.adapter = adapter
        binding = fileSelectorBinding
        return fileSelectorBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment, not the view lifecycle, is the owner, so results still reach the list
        // while no view exists. A result set while the fragment is stopped is held, and only the
        // latest one is delivered when the fragment starts again.
        listOf(cameraResultLiveData, galleryResultLiveData, fileResultLiveData, cropPictureResultLiveData)
            .forEach { liveData -> liveData.observe(this) { onResult(it.data) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun onResult(data: Intent?) {
        val uris = mutableListOf<Uri>()
        // A multi-select result lists its files in clipData, and data.data is used only when that
        // gives nothing. For example, three gallery picks give three clip items and three
        // attachments.
        data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
        if (uris.isEmpty()) data?.data?.let { uris.add(it) }
        if (uris.isEmpty()) return
        // The MIME type comes only from data.data and is given to every attachment of this result.
        // A result that carries only clipData leaves it null.
        val fileType = data?.data?.let { requireContext().contentResolver.getType(it) }
        // Set before adding, because addAttachments does not mark a user selection itself.
        userSelection = true
        addAttachments(uris.map { Attachment(it.toString(), fileType) })
    }

    private fun openPicker() {
        val host = activity as? ImagePickerActivity ?: return
        // Does nothing unless the host is an ImagePickerActivity and this fragment has a tag. The
        // enum ordinal is what gets passed, so reordering AttachmentSourceType changes the value
        // sent.
        host.showImagePicker(parentFragmentManager, tag ?: return, sourceType.ordinal)
    }

    fun hasSelection(): Boolean = userSelection

    /**
     * Both getters return copies, so later changes to the list do not show up in a list already
     * returned.
     */
    fun getSelectedFiles(): List<Attachment>? = attachments.toList()

    fun getAttachmentList(): List<Attachment> = attachments.toList()

    /** Replaces the files with ones already stored elsewhere; this is not a user selection. */
    fun setFiles(files: List<Attachment>) {
        attachments.clear()
        attachments.addAll(files)
        userSelection = false
        refresh()
    }

    /**
     * Leaves userSelection as it is, so code that calls this directly does not count as a user
     * pick.
     */
    fun addAttachments(files: List<Attachment>) {
        attachments.addAll(files)
        refresh()
    }

    fun clearAttachments() {
        attachments.clear()
        refresh()
    }

    /**
     * Only redraws the row; the changed listener is not called.
     */
    fun setEditable(isEditable: Boolean) {
        editable = isEditable
        adapter.notifyDataSetChanged()
    }

    /** Marks the selector as holding a rejected file. */
    fun showError() {
        binding?.attachmentsList?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.very_light_red))
    }

    fun setOnImageClickListener(listener: (Uri, Int, Attachment) -> Unit) {
        imageClickListener = listener
    }

    fun setOnAttachmentsChangedListener(listener: (List<Attachment>) -> Unit) {
        attachmentsChangedListener = listener
    }

    fun setOnAttachmentRemovedListener(listener: (Attachment) -> Unit) {
        attachmentRemovedListener = listener
    }

    // Members the document details screen uses.

    /** Shows at most this many files (the add tile comes after them when editable). */
    private var displayLimit: Int? = null

    /**
     * Example: 5 files with a limit of 3 shows 3, with no limit all 5 show, and a limit of 0 shows
     * none.
     */
    private fun shownCount() = minOf(attachments.size, displayLimit ?: attachments.size)

    fun getAttachments(): List<Attachment> = ArrayList(attachments)

    fun setAttachments(files: List<Attachment>) = setFiles(files)

    fun setDisplayLimit(limit: Int) {
        displayLimit = limit
        adapter.notifyDataSetChanged()
    }

    /** Removes a file the user deleted elsewhere (the attachment viewer). */
    fun removeAttachment(position: Int) {
        // position must be a valid index, or removeAt throws. Unlike a long press, this path does
        // not call the removed listener.
        attachments.removeAt(position)
        userSelection = true
        refresh()
    }

    fun onItemClick(listener: (Uri, Attachment, Int) -> Unit) {
        // Reorders the arguments into the (Uri, Attachment, Int) shape. It replaces any listener
        // set through setOnImageClickListener, since both use the same field.
        imageClickListener = { uri, position, attachment -> listener(uri, attachment, position) }
    }

    fun onItemRemove(listener: (Attachment) -> Unit) = setOnAttachmentRemovedListener(listener)

    private fun remove(position: Int) {
        // Reached only from a long press. The removed listener runs before refresh and sees a list
        // that no longer holds the file.
        val removed = attachments.removeAt(position)
        userSelection = true
        attachmentRemovedListener?.invoke(removed)
        refresh()
    }

    private fun refresh() {
        adapter.notifyDataSetChanged()
        attachmentsChangedListener?.invoke(getAttachmentList())
    }

    private inner class AttachmentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Example: 3 shown files while editable give 4 items, with the add tile at position 3.
         * While not editable there are only the 3 files.
         */
        override fun getItemCount() = shownCount() + if (editable) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Tiles are 72 dp squares with an end margin of one eighth of that size. At density
            // 2.0 this gives 144 px and 18 px.
            val size = (72 * parent.resources.displayMetrics.density).toInt()
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = size / 8 }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val imageView = holder.itemView as ImageView
            // The add tile sits at index shownCount, right after the last shown file. Views are
            // recycled between the tile and file rows, so every bind resets the scale type and
            // both listeners.
            if (position == shownCount()) {
                imageView.scaleType = ImageView.ScaleType.CENTER
                imageView.setImageResource(android.R.drawable.ic_input_add)
                imageView.setOnClickListener { openPicker() }
                imageView.setOnLongClickListener(null)
                return
            }
            val attachment = attachments[position]
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.loadImage(attachment.uri)
            imageView.setOnClickListener {
                // holder.adapterPosition is read at tap time, so it reflects any removals since
                // the bind. A file without a uri ignores taps.
                attachment.uri?.let { uri -> imageClickListener?.invoke(Uri.parse(uri), holder.adapterPosition, attachment) }
            }
            imageView.setOnLongClickListener {
                // The index check drops a press whose position is no longer valid, such as
                // NO_POSITION during a change. Returning editable means the long press is consumed
                // only while editing is on.
                if (editable && holder.adapterPosition in attachments.indices) remove(holder.adapterPosition)
                editable
            }
        }
    }
}
