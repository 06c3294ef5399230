/*
 * Holds the PDF attachment item's views. inflate creates the layout and bind finds the PDFView and
 * the loading indicator under the ConstraintLayout root, so callers don't need to look them up
 * again. The same PDFView is kept in two fields, pdfView and documentAttachmentPdfView, and
 * getRoot and getRootLayout both return the root. A missing view makes bind throw a
 * NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class ItemPdfAttachmentViewBinding {
    public final PDFView pdfView;
    public final LoadingIndicatorView progressBar;
    public final ConstraintLayout rootLayout;
    /** The PDF view under the name of its id (document_attachment_pdf_view). */
    public final PDFView documentAttachmentPdfView;

    public ItemPdfAttachmentViewBinding(ConstraintLayout rootLayout2, PDFView pdfView2, LoadingIndicatorView progressBar2) {
        this.rootLayout = rootLayout2;
        this.pdfView = pdfView2;
        this.progressBar = progressBar2;
        // Set to the same object as pdfView, so reading either field gives the same view.
        this.documentAttachmentPdfView = pdfView2;
    }

    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    public static ItemPdfAttachmentViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; addView is called explicitly instead, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_pdf_attachment_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPdfAttachmentViewBinding bind(View rootView) {
        // id starts as the PDF view's id. It is replaced by i, the progress bar id, only when the
        // PDF view was found and the indicator was not, so the message always names the missing
        // view.
        int id = R.id.document_attachment_pdf_view;
        PDFView pdfView2 = (PDFView) rootView.findViewById(R.id.document_attachment_pdf_view);
        if (pdfView2 != null) {
            // The progress bar id comes from com.simplytracking1.R, not com.ixlevio.R, so the
            // layout must use that id.
            int i = com.simplytracking1.R.id.progressBar;
            LoadingIndicatorView progressBar2 = (LoadingIndicatorView) rootView.findViewById(com.simplytracking1.R.id.progressBar);
            if (progressBar2 != null) {
                // The root is cast only after both lookups succeed; a root that is not a
                // ConstraintLayout throws a ClassCastException here.
                return new ItemPdfAttachmentViewBinding((ConstraintLayout) rootView, pdfView2, progressBar2);
            }
            id = i;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
