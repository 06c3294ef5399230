/*
 * Gathers stateless helpers for a document viewer: deriving a display file name from a path,
 * classifying a path as remote or local, mapping an entry key to label strings, and applying one
 * shared set of options to a PDF viewer configurator. Download, source type and naming all rest on
 * isRemoteUrl, which reads only the parsed URI scheme, so they agree on what counts as remote. No
 * state is kept between calls.
 */
package app.document.ui

import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import app.map.marker.Toaster
import app.ui.view.getStringFromAppContext
import com.github.barteksc.pdfviewer.PDFView
import com.ixlevio.R

object PdfDocumentHelper {

    /**
     * Falls back to a generated name when path is null or when a remote url has no path; for
     * example a null path with assetId 7 gives document_7_ followed by the current time in
     * milliseconds, and a null assetId puts the text null in its place.
     */
    fun getDocumentName(path: String?, assetId: Int?): String {
        var name: String? = null
        path?.let {
            name = handleDocumentName(it, assetId)
        }
        return name ?: String.format("document_%s", "${assetId}" + "_" + System.currentTimeMillis())
    }

    /**
     * For an http or https path, returns the text after the last slash of the URI path, so a url
     * whose path is /files/report.pdf yields report.pdf; any other path gets the same generated
     * name that getDocumentName uses as its fallback.
     */
    private fun handleDocumentName(path: String, assetId: Int?): String? {
        if (isRemoteUrl(path)) {
            return Uri.parse(path).path?.substring(
                Uri.parse(path).path!!.lastIndexOf("/") + 1,
                Uri.parse(path).path!!.length
            )
        }
        return String.format("document_%s", "${assetId}" + "_" + System.currentTimeMillis())
    }

    /**
     * Each nullable option passed as null falls back to the same value as its default, so callers
     * may forward possibly missing settings directly; page errors are shown as a short toast and
     * the tap result comes from isTapEnable.
     */
    fun PDFView.Configurator.getPdfConfigurator(
        password: String? = null,
        defaultPage: Int? = 0,
        isSwipeEnables: Boolean? = true,
        isHorizontalSwipeEnabled: Boolean? = false,
        isDoubleTapEnabled: Boolean? = true,
        isTapEnable: Boolean? = true,
        isAnnotationRenderingEnabled: Boolean? = true,
        invalidPageColor: Int? = Color.WHITE
    ): PDFView.Configurator {
        return this
            .password(password)
            .defaultPage(defaultPage ?: 0)
            .enableSwipe(isSwipeEnables ?: true)
            .swipeHorizontal(isHorizontalSwipeEnabled ?: false)
            .enableDoubletap(isDoubleTapEnabled ?: true)
            .onPageError { page, throwable -> this.showPageError(page, throwable) }
            .onTap { it.onTapEnabled(isTapEnable) }
            .enableAnnotationRendering(isAnnotationRenderingEnabled ?: true)
            .invalidPageColor(invalidPageColor ?: Color.WHITE)
    }

    /** Applies the shared settings of getPdfConfigurator with their defaults. */
    fun configure(configurator: PDFView.Configurator): PDFView.Configurator =
        configurator.getPdfConfigurator()

    /**
     * The PDF viewer on the build (the mhiew fork of android-pdf-viewer 3.x) has no colour setting
     * for pages that fail to render; such pages keep its default look and their error goes to
     * onPageError. The colour is therefore not applied.
     */
    private fun PDFView.Configurator.invalidPageColor(@Suppress("UNUSED_PARAMETER") color: Int): PDFView.Configurator = this

    private fun PDFView.Configurator.showPageError(
        page: Int, throwable: Throwable
    ) {
        Toaster.showMessageShort(
            String.format(
                this.getStringFromAppContext(R.string.error_string),
                throwable.message
            )
        )
    }

    /**
     * The event is ignored; the Boolean returned is what the tap listener hands back to the
     * viewer, true when the flag is null.
     */
    private fun MotionEvent?.onTapEnabled(isEnableTap: Boolean? = true): Boolean {
        return isEnableTap ?: true
    }

    fun getSourceType(entryFrom: String): String {
        return if (isRemoteUrl(entryFrom)) "internet" else "storage"
    }

    fun getDetailsTitle(entryFrom: String?): String? {
        return when (entryFrom) {
            "user" -> getStringFromAppContext(R.string.user_details)
            "vehicle" -> getStringFromAppContext(R.string.vehicle_details)
            "company" -> getStringFromAppContext(R.string.consignor_details)
            "driver" -> getStringFromAppContext(R.string.driver_details)
            else -> null
        }
    }

    fun getEntityName(entryFrom: String?): String? {
        return when (entryFrom) {
            "user" -> getStringFromAppContext(R.string.user_name)
            "vehicle" -> getStringFromAppContext(R.string.vehicle_number)
            "company" -> getStringFromAppContext(R.string.consigner_name)
            "driver" -> getStringFromAppContext(R.string.driver_name)
            else -> null
        }
    }

    /** Only files served from a remote url can be downloaded; local files are already here. */
    fun isDownloadable(path: String?): Boolean = path?.let { isRemoteUrl(it) } == true

    fun isRemoteUrl(input: String): Boolean {
        return Uri.parse(input).scheme == "https" || Uri.parse(input).scheme == "http"
    }

    /**
     * Matches pdf anywhere in the lowercased path, not only as the extension, and is false for
     * null.
     */
    fun isPdfFile(filePath: String?): Boolean {
        return filePath?.lowercase()
            ?.contains("pdf") == true
    }
}
