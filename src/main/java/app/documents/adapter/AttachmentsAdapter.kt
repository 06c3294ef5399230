/*
 * Shows a list of attachments as rows and picks an image row or a PDF row for each item from the
 * attachment's file type. getItemViewType and onCreateViewHolder must agree on the
 * DocumentAttachmentType values so that each row gets the matching holder. A PDF row reads from
 * storage, from assets, or from a local file after downloading it into the documents directory.
 * Each of these paths writes the address it used back into the attachment's pdfUri, so the shared
 * attachments list also carries output. PDF holders are marked not recyclable when they are bound.
 */
package app.documents.adapter

import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.github.barteksc.pdfviewer.PDFView
import com.ixlevio.R
import com.ixlevio.documents.models.DocumentAttachmentType
import com.ixlevio.reportIssue.models.Attachment
import app.countries.ListBackedRecyclerAdapter
import app.document.ui.BaseDocumentViewHolder
import app.document.ui.PdfDocumentHelper
import app.map.marker.ToastHelper
import app.ui.binding.ItemImageAttachmentViewBinding
import app.ui.binding.ItemPdfAttachmentViewBinding
import app.ui.view.getLocalizedString
import app.ui.view.hide
import app.ui.view.loadImageWithPlaceholder
import app.ui.view.show
import java.io.File

/**
 * The adapter reads from the attachments list passed in and never replaces it; getItemCount and
 * every bind index into it directly.
 */
class AttachmentsAdapter(val attachments: List<Attachment>) :
    ListBackedRecyclerAdapter<BaseDocumentViewHolder<Attachment>, Attachment>() {

    /**
     * Attachments whose fileType PdfDocumentHelper reports as PDF get the PDF value; all others,
     * including unknown types, are treated as images.
     */
    override fun getItemViewType(position: Int) =
        if (PdfDocumentHelper.isPdfFile(attachments[position].fileType))
            DocumentAttachmentType.PDF.value
        else
            DocumentAttachmentType.IMAGE.value

    /**
     * Only the PDF value yields a PdfViewHolder; any other view type falls through to the image
     * holder, which matches getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == DocumentAttachmentType.PDF.value) {
            PdfViewHolder(
                ItemPdfAttachmentViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        } else {
            ImageViewHolder(
                ItemImageAttachmentViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }

    override fun getItemCount(): Int = attachments.size

    override fun onBindViewHolder(holder: BaseDocumentViewHolder<Attachment>, position: Int) {
        if (holder is PdfViewHolder) {
            // Turning off recycling keeps each PDF row's holder and its loaded document from being
            // reused for another position.
            holder.setIsRecyclable(false)
        }
        holder.bind(attachments[position])
    }

    private inner class ImageViewHolder(
        private val binding: ItemImageAttachmentViewBinding,
    ) : BaseDocumentViewHolder<Attachment>(binding.root) {

        override fun bind(attachment: Attachment) {
            binding.documentAttachementImageView.loadImageWithPlaceholder(
                attachment.uri, R.drawable.ic_stories_imageplaceholder
            )
        }
    }

    private inner class PdfViewHolder(
        val binding: ItemPdfAttachmentViewBinding,
    ) : BaseDocumentViewHolder<Attachment>(binding.root) {

        /**
         * Runs the configurator through PdfDocumentHelper.configure, adds a render callback that
         * fits page index 0 to the view width, then calls load(). The load() call must stay last,
         * because the chained settings apply only to the load it starts.
         */
        fun loadPdf(pdfConfigurator: PDFView.Configurator) {
            PdfDocumentHelper.configure(pdfConfigurator).apply {
                onRender { _ ->
                    binding.documentAttachmentPdfView.fitToWidth(0)
                }
                load()
            }
        }

        override fun bind(attachment: Attachment) {
            // Picks how to open the PDF from the uri's source type; any type other than the three
            // handled strings leaves the view empty and pdfUri unchanged.
            when (PdfDocumentHelper.getSourceType(attachment.uri)) {
                "storage" -> {
                    loadPdf(
                        binding.documentAttachmentPdfView.fromUri(Uri.parse(attachment.uri))
                    )
                    // For local sources, the stored pdfUri is the attachment's own uri.
                    attachments[bindingAdapterPosition].pdfUri = attachment.uri
                }
                "assets" -> {
                    loadPdf(
                        binding.documentAttachmentPdfView.fromAsset(attachment.uri)
                    )
                    attachments[bindingAdapterPosition].pdfUri = attachment.uri
                }
                // Remote PDFs are downloaded first, then shown from the local file
                "internet" -> {
                    // The progress bar stays visible until the download either fails or finishes;
                    // both callbacks hide it.
                    binding.progressBar.show()
                    com.krishna.fileloader.FileLoader.with(binding.root.context)
                        .load(attachment.uri)
                        .fromDirectory(Environment.DIRECTORY_DOCUMENTS, 4)
                        .asFile(object : com.krishna.fileloader.listener.FileRequestListener<File>() {
                            override fun onError(
                                loadRequest: com.krishna.fileloader.request.FileLoadRequest,
                                t: Throwable,
                            ) {
                                // A failure only shows a toast with the error message filled into
                                // the localized template; pdfUri is not set and no PDF is
                                // rendered.
                                ToastHelper.showShortToast(
                                    this.getLocalizedString(R.string.error_string).format(t.message)
                                )
                                binding.progressBar.hide()
                            }

                            override fun onLoad(
                                loadRequest: com.krishna.fileloader.request.FileLoadRequest,
                                response: com.krishna.fileloader.pojo.FileResponse<File>,
                            ) {
                                binding.progressBar.hide()
                                val pdfFile = response.body
                                // The downloaded file is exposed through FileProvider, so pdfUri
                                // holds a content URI for the local copy rather than the remote
                                // address.
                                val pdfUri = FileProvider.getUriForFile(binding.root.context,
                                    "com.simplytracking1.provider", pdfFile)
                                attachments[bindingAdapterPosition].pdfUri = pdfUri.toString()
                                // Rendering uses the file directly, not the content URI just
                                // stored.
                                loadPdf(
                                    binding.documentAttachmentPdfView.fromFile(pdfFile)
                                )
                            }
                        })
                }
            }
        }

    }
}
