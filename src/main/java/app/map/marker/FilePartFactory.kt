/*
 * Turns a Uri into a multipart form part named partName. The Uri is resolved to a File through
 * FileUtils, and the method returns null when that fails.
 */
package app.map.marker

import android.net.Uri
import com.ixlevio.common.application.LocoApplication
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

object FilePartFactory {

    fun createFilePart(partName: String, fileUri: Uri): MultipartBody.Part? {
        val file = FileUtils.getFile(LocoApplication.getInstance(), fileUri) ?: return null
        val fileExtension = file.absolutePath.let { it.substring(it.lastIndexOf(".") + 1) }.lowercase()
        // The lowercased text after the last dot picks the type: scan.PDF gives application/pdf,
        // and photo.jpg gives image/jpg.
        val mimeType = if (fileExtension.contains("pdf")) "application/$fileExtension" else "image/$fileExtension"
        val requestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
        return MultipartBody.Part.createFormData(partName, file.name, requestBody)
    }
}
