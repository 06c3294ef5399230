/*
 * Shows a swipeable pager of attachments taken from the intent. It opens at a given position and
 * offers arrow buttons plus menu actions to delete, share or download the current page. Every
 * action resolves its attachment from the pager's currentItem at the moment it runs. Delete
 * removes nothing here: it posts an EventBus event with the attachment and its position, then
 * closes. While started, the activity also receives download and share requests from the bus.
 * Download and share (on M and above) first check write-storage permission and request it instead
 * when it is missing. Download itself only records a tracker event.
 */
package com.ixlevio.documents

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import app.documents.attachments.DocumentUriLoader
import app.ui.binding.DocumentAttachmentDisplayBinding
import app.di.members.PermissionsManager
import app.document.ui.DocumentsFetchedEvent
import app.document.ui.PdfDocumentHelper
import app.documents.adapter.AttachmentsAdapter
import app.tracking.Tracker
import ui.base.ImagePickerActivity
import app.map.marker.PermissionHelper
import app.ui.view.registerEventBus
import app.ui.view.setVisibilityState
import app.ui.view.styleActionBar
import app.ui.view.unregisterEventBus
import com.ixlevio.R
import com.ixlevio.documents.models.DeleteDocumentEventModel
import com.ixlevio.documents.models.Document
import com.ixlevio.reportIssue.models.Attachment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DocumentAttachmentDisplayActivity : ImagePickerActivity() {

    companion object

    private val tracker by lazy {
        Tracker(this@DocumentAttachmentDisplayActivity)
    }
    private lateinit var binding: DocumentAttachmentDisplayBinding
    var adapter: AttachmentsAdapter? = null
    private var attachments: List<Attachment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the window's views are
        // created.
        setTheme(R.style.AppTheme)
        supportActionBar?.let { styleActionBar(it) }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        super.onCreate(savedInstanceState)
        binding = DocumentAttachmentDisplayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupPager()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_pdf_view, menu)

        // Delete is removed when the intent does not mark the content editable. Otherwise it is
        // hidden only when permissions explicitly say not writable, so a null permissions result
        // leaves it visible.
        if (intent.getBooleanExtra("is_editable", false).not()) {
            menu?.removeItem(R.id.delete)
        }
        val findItem = menu?.findItem(R.id.delete)
        val hasBasicPermissions = PermissionsManager.getDocumentPermissions()
        if (hasBasicPermissions?.isWritable == false) {
            findItem?.isVisible = false
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.delete -> deleteCurrent()
            R.id.share -> shareCurrent()
            R.id.download -> downloadCurrent()
        }

        // Returns true for every item, so unhandled items are consumed as well.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item = menu?.findItem(R.id.download)
        // Download visibility follows the current page's URI. The page-change callback recomputes
        // it by calling invalidateOptionsMenu.
        item?.setVisible(PdfDocumentHelper.isDownloadable(attachments?.get(binding.documentPager.currentItem)?.uri))
        return super.onPrepareOptionsMenu(menu)
    }

    private fun deleteCurrent() {
        // currentItem indexes the adapter's list, which is built from the same intent list. A null
        // adapter yields a null attachment.
        val attachment = adapter?.attachments?.get(binding.documentPager.currentItem)
        // Any subscriber for "document_delete_position" performs the actual removal. The activity
        // finishes right after posting.
        EventBus.getDefault().post(
            DocumentsFetchedEvent(
                "document_delete_position",
                DeleteDocumentEventModel(
                    attachment,
                    binding.documentPager.currentItem
                )
            )
        )
        finish()
    }

    private fun downloadCurrent() {
        val attachment = adapter?.attachments?.get(binding.documentPager.currentItem)
        // The request codes 1003 here and 1002 in shareCurrent tell the two permission requests
        // apart.
        if (PermissionHelper.hasWriteStoragePermission(this@DocumentAttachmentDisplayActivity)
        ) {
            val documentName = PdfDocumentHelper.getDocumentName(
                attachment?.uri,
                attachment?.id
            )
            // The file type picks the PDF or image tracking event. Both use the attachment's uri
            // and the derived name.
            if (PdfDocumentHelper.isPdfFile(
                    attachment?.fileType
                )
            ) {
                downloadPdf(attachment?.uri, documentName)
            } else {
                downloadImage(attachment?.uri, documentName)
            }
        } else {
            PermissionHelper.requestStoragePermissions(
                this@DocumentAttachmentDisplayActivity,
                1003
            )
        }
    }

    private fun downloadImage(mediaUri: String?, documentName: String?) {
        mediaUri?.let {
            tracker.trackEvent(
                it,
                "type_doc_image",
                documentName,
                "event_download_corousel_image"
            )
        }
    }

    private fun downloadPdf(mediaUri: String?, documentName: String?) {
        mediaUri?.let {
            tracker.trackEvent(it, "type_doc_pdf", documentName, "event_download_pdf_view")
        }
    }

    private fun setupClickListeners() {
        binding.nextArrowIv.setOnClickListener {
            // ViewPager2 clamps the target to the valid page range, and the arrows are hidden at
            // the ends in any case.
            binding.documentPager.setCurrentItem(binding.documentPager.currentItem + 1)
        }
        binding.previousArrowIv.setOnClickListener {
            binding.documentPager.setCurrentItem(binding.documentPager.currentItem - 1)
        }
    }

    private fun setupPager() {
        // If the extra is missing, the adapter stays null and the pager shows nothing.
        attachments = intent.getParcelableArrayListExtra("attachment_list")
        val initialCurrentItem =
            intent.getIntExtra("attachment_position", 0)
        attachments?.let { adapter = AttachmentsAdapter(it) }
        binding.documentPager.setAdapter(adapter)
        // false jumps straight to the starting page without a smooth scroll.
        binding.documentPager.setCurrentItem(initialCurrentItem, false)
        setupClickListeners()
        setupPageChangeListener()
    }

    private fun setupPageChangeListener() {
        binding.documentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Runs on every scroll callback. For example, with 3 attachments, page 2 hides the
                // next arrow and page 0 hides the previous one. If attachments is null, lastIndex
                // is null, so the next arrow stays visible.
                binding.nextArrowIv.setVisibilityState(position != attachments?.lastIndex)
                binding.previousArrowIv.setVisibilityState(position != 0)
                invalidateOptionsMenu()
            }
        })
    }

    private fun shareCurrent() {
        val attachment = adapter?.attachments?.get(binding.documentPager.currentItem)
        // Below M, storage permission is granted at install time, so sharing proceeds without a
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionHelper.hasWriteStoragePermission(this@DocumentAttachmentDisplayActivity)) {
                openAttachment(attachment)
            } else {
                PermissionHelper.requestStoragePermissions(this@DocumentAttachmentDisplayActivity, 1002)
            }
        } else {
            openAttachment(attachment)
        }
    }

    private fun openDocument(documentUri: String?) {
        documentUri?.let {
            // A non-PDF attachment is shared through DocumentUriLoader with an empty Document and
            // its single parsed URI.
            val documentUriLoader = DocumentUriLoader(
                this@DocumentAttachmentDisplayActivity,
                Document(),
                listOf(Uri.parse(it))
            )
            documentUriLoader.startShare()
        }
    }

    private fun sharePdf(pdfUri: String?) {
        pdfUri?.let {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(it))
            sendIntent.type = "application/pdf"
            val shareIntent = Intent.createChooser(sendIntent, "Share")
            // The chooser intent carries both the read-permission grant and FLAG_ACTIVITY_NEW_TASK.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(shareIntent)
        }
    }

    private fun openAttachment(attachment: Attachment?) {
        // A PDF is shared through its pdfUri field, while other types use uri.
        if (PdfDocumentHelper.isPdfFile(attachment?.fileType)) {
            sharePdf(attachment?.pdfUri)
        } else {
            openDocument(attachment?.uri)
        }
    }

    /**
     * Delivered on the main thread so that the permission checks and UI actions run there. Only
     * the download and share messages are handled, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteEventReceived(documentNavigationEvent: DocumentsFetchedEvent) {
        when (documentNavigationEvent.message) {
            "download_document_file" -> {
                downloadCurrent()
            }
            "share_document_file" -> {
                shareCurrent()
            }
        }
    }

    override fun onStart() {
        // Bus events reach this activity only between onStart and onStop.
        registerEventBus(this)
        super.onStart()
    }

    override fun onStop() {
        unregisterEventBus(this)
        super.onStop()
    }
}
