/*
 * Adapts the shared accept/reject dialog to DialogActionListener, mapping accept to
 * onPositiveClick and reject to onNegativeClick.
 */
package app.common.widget.dialog

import android.content.Context
import app.ui.dialog.AcceptRejectListener

/** Two-button confirmation shown as soon as it is built (see app.ui.dialog.ConfirmDialog). */
class ConfirmDialog(
    context: Context?,
    title: String?,
    message: String?,
    positiveButtonText: String?,
    negativeButtonText: String?,
    listener: DialogActionListener?,
    keepDialogOnPositiveButton: Boolean,
) {
    init {
        // keepDialogOnPositiveButton is passed straight to the shared dialog. The object built
        // here is not kept, and a null listener drops both answers.
        app.ui.dialog.ConfirmDialog(context, title, message, positiveButtonText, negativeButtonText,
            keepDialogOnPositiveButton, object : AcceptRejectListener {
                override fun onAccept() { listener?.onPositiveClick() }
                override fun onReject() { listener?.onNegativeClick() }
            })
    }
}
