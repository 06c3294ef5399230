/*
 * Queues file downloads into the public Downloads folder through the system DownloadManager and
 * reports the outcome with toasts. startDownload maps a file-type key to a MIME type and checks
 * write permission. It then enqueues a request and registers DownloadCompleteReceiver for
 * completion broadcasts. Without permission, it asks for it with request code 1003, but only when
 * the context is an AppCompatActivity. The receiver handles only the id stored in downloadId, and
 * on success it posts the last source string on EventBus. unregisterReceiver detaches the
 * receiver.
 */
package app.di.network

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import app.error.MessageException
import app.prefs.PreferenceStore
import app.map.marker.PermissionHelper
import app.map.marker.ToastHelper
import com.ixlevio.R
import org.greenrobot.eventbus.EventBus

class FileDownloader(val context: Context) {


    private var sourceLink: String? = null

    /**
     * Overwritten by each enqueue, so only the latest download's completion is acted on.
     */
    private var downloadId: Long = 0L

    private val downloadManager: DownloadManager? by lazy {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
    }

    private val receiver: DownloadCompleteReceiver by lazy { DownloadCompleteReceiver() }

    fun downloadFile(link: String, fileType: String, fileName: String, source: String) {
        startDownload(link, fileType, fileName, source, false)
    }

    fun startDownload(link: String, fileType: String, fileName: String, source: String, isAuthentication: Boolean) {
        // An unknown key yields an empty MIME type, and the download is then skipped with no
        // toast.
        val mimeType = when (fileType) {
            "type_taltazo_certi" -> IMAGE_FILE_TYPE
            "type_doc_image" -> IMAGE_FILE_TYPE
            "type_doc_pdf" -> PDF_FILE_TYPE
            else -> ""
        }

        if (PermissionHelper.hasWriteStoragePermission(context)) {
            if (fileName.isNotBlank() && mimeType.isNotBlank()) {
                ToastHelper.showShortToastRes(R.string.download_started)
                downloadManager?.let { manager ->
                    downloadId = manager.enqueue(buildDownloadRequest(link, mimeType, fileName, isAuthentication))
                    context.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                }
            }
        } else {
            val activity = context as? AppCompatActivity
            activity?.let {
                PermissionHelper.requestStoragePermissions(it, 1003)
            }
        }
        // This runs even when permission was missing or nothing was queued. A blank source keeps
        // the earlier value, so a later success may report an older source.
        if (source.isNotBlank()) sourceLink = source
    }

    private fun buildDownloadRequest(link: String, fileType: String, name: String, isAuthentication: Boolean): DownloadManager.Request = DownloadManager.Request(Uri.parse(link))
        .apply {
            setTitle(name)
            setMimeType(fileType)
            // Authenticated downloads carry the user's token and the service secret
            if (isAuthentication) {
                addRequestHeader(context.getString(R.string.header_auth), PreferenceStore.getDefault().getString("authentication_token", ""))
                addRequestHeader(context.getString(R.string.v2_header_haul_secret), "YOUR_HAUL_SECRET")
            }
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Spaces become underscores, and runs of two or more dots collapse to one: "my
            // report..pdf" is saved as "my_report.pdf".
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                name.replace(" ", "_").replace("[.][.]+".toRegex(), ".")
            )
        }

    fun unregisterReceiver() {
        try {
            context.unregisterReceiver(receiver)
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        }
    }

    inner class DownloadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A missing extra gives -1, which cannot equal an id stored from enqueue or the
            // initial 0.
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // Only the most recently enqueued download is handled
            if (downloadId == id) {
                if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                    val query = DownloadManager.Query().apply {
                        setFilterById(id)
                    }
                    // The query is filtered to the single matching id. An empty cursor fails
                    // moveToFirst, and nothing is reported.
                    downloadManager?.query(query)?.takeIf { it.moveToFirst() }?.let { cursor ->
                        if (cursor.count > 0) {
                            // Pending, running or paused statuses produce no toast and no event.
                            when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                                DownloadManager.STATUS_SUCCESSFUL -> {
                                    ToastHelper.showLongToast("Download Completed")
                                    sourceLink?.let { EventBus.getDefault().post(MessageException(it)) }
                                }

                                DownloadManager.STATUS_FAILED -> {
                                    ToastHelper.showLongToast("Download Failed")
                                }
                            }
                        }
                        cursor.close()
                    }
                }
            }
        }
    }

    companion object{
        private const val IMAGE_FILE_TYPE = "image/*"
        private const val PDF_FILE_TYPE = "application/pdf"
    }

}
