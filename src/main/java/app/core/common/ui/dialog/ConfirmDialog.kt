/*
 * Adapts app.ui.dialog.ConfirmDialog to ConfirmDialogListener: accept maps to onConfirmed and
 * reject maps to onCancelled.
 */
package app.core.common.ui.dialog

import android.content.Context
import app.ui.dialog.AcceptRejectListener

/** Two-button confirmation shown as soon as it is built (see app.ui.dialog.ConfirmDialog). */
class ConfirmDialog(
    context: Context?,
    title: String?,
    message: String?,
    positiveButtonText: String?,
    negativeButtonText: String?,
    listener: ConfirmDialogListener?,
) {
    init {
        // The built dialog is not kept, so this wrapper gives no handle to it. With a null
        // listener, neither answer is reported.
        app.ui.dialog.ConfirmDialog(context, title, message, positiveButtonText, negativeButtonText,
            false, object : AcceptRejectListener {
                override fun onAccept() { listener?.onConfirmed() }
                override fun onReject() { listener?.onCancelled() }
            })
    }
}
