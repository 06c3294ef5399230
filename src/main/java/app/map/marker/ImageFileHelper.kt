/*
 * Creates a new empty .jpg file for a photo, returning null on failure.
 */
package app.map.marker

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Files for the camera to write a photo into. */
object ImageFileHelper {

    /**
     * Creates an empty, uniquely named JPEG file in the app's pictures directory; null when it
     * can't be created.
     */
    @JvmStatic
    fun createImageFile(context: Context): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // Falls back to internal storage when the external files directory is unavailable (null).
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        return try {
            // createTempFile adds random characters after the timestamp prefix, so two calls
            // within the same second still get different files.
            File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
        } catch (e: IOException) {
            null
        }
    }
}
