/*
 * Returns a File for a Uri. File and schemeless uris map straight to their path. Any other uri is
 * streamed into a cache file named after its last path segment, and a file already there with that
 * name is overwritten.
 */
package app.map.marker

import android.content.Context
import android.net.Uri
import java.io.File

/** Resolves a picked Uri to a file: a file Uri directly, a content Uri by copying it into the cache. */
object FileUtils {
    fun getFile(context: Context, uri: Uri): File? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path?.let { File(it) }
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: return null
        // When the resolver gives no stream, the method returns null.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, name)
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
