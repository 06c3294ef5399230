/*
 * Generic base view holder for document lists, with an empty setup step.
 */
package app.document.ui

import android.view.View
import app.ui.loadmore.BaseViewHolder

abstract class BaseDocumentViewHolder<T>(view: View): BaseViewHolder<T>(view) {
    override fun setup() {
    }
}
