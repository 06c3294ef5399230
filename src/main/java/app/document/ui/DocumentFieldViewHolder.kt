/*
 * Base view holder for one document field row. Subclasses store the user's entry in a map shared
 * by the caller through addFieldValue. They use getDisplayTitle for the row label, which marks
 * mandatory fields.
 */
package app.document.ui

import android.view.View
import app.ui.loadmore.BaseViewHolder
import app.ui.view.getLocalizedString
import com.ixlevio.R
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentValueObject

abstract class DocumentFieldViewHolder(view: View) : BaseViewHolder<DocumentDetailsFieldsWithValues>(view) {
    override fun setup() {
    }

    fun addFieldValue(documentFieldValues: HashMap<Int, DocumentValueObject>, docDetailField: DocumentDetailsFieldsWithValues, value: String) {
        // Fields without a type id are skipped. Because the map is keyed by type id, a later value
        // for the same id replaces the earlier one.
        docDetailField.documentFieldTypeId?.let {
            documentFieldValues.put(it,
                    DocumentValueObject(
                            value,
                            docDetailField.valueId,
                            docDetailField.title,
                            docDetailField.mandatory)

            )
        }

    }

    fun getDisplayTitle(t: DocumentDetailsFieldsWithValues): String? {
        // Only an explicit true counts as mandatory. Null or false shows the plain title.
        return if (t.mandatory == true) {
            String.format(getLocalizedString(R.string.str_asterisk), t.title)
            } else {
            t.title
            }
    }
}
