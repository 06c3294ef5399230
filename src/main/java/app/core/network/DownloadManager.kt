/*
 * Wraps a FileDownloader built from the given context. downloadFile passes its four arguments
 * straight through. Call release when you are done, so the downloader's receiver is unregistered.
 */
package app.core.network

import android.content.Context
import app.di.network.FileDownloader

/** Downloads a file through the system download manager (FileDownloader) and frees its receiver. */
class DownloadManager(context: Context) {

    private val downloader = FileDownloader(context)

    fun downloadFile(url: String, type: String, fileName: String, event: String) =
        downloader.downloadFile(url, type, fileName, event)

    fun release() = downloader.unregisterReceiver()
}
