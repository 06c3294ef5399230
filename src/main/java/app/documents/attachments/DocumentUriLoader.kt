/*
 * Feeds ShareImageTask the image URIs given at construction: getImageUris returns the url list
 * itself.
 */
package app.documents.attachments

import android.content.Context
import android.net.Uri
import com.ixlevio.documents.models.Document

class DocumentUriLoader(
    context: Context?,
    val document: Document,
    val url: List<Uri>
) : ShareImageTask(context) {
    override fun getImageUris(): List<Uri> {
        return url
    }
}
