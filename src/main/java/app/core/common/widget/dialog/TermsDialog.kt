/*
 * Adapts app.ui.dialog.ConfirmDialog to TermsDialogListener, putting the open text on the accept
 * button and the submit text on the reject button.
 */
package app.core.common.widget.dialog

import android.content.Context
import app.ui.dialog.AcceptRejectListener

/**
 * Asks the user to read the terms before a request is sent; shown as soon as it is built (see
 * app.ui.dialog.ConfirmDialog). The open button calls onOpenTerms, the other onSubmitAnyway.
 */
class TermsDialog(
    context: Context?,
    title: String?,
    message: String?,
    openText: String?,
    submitText: String?,
    listener: TermsDialogListener?,
) {
    init {
        // The dialog object is not kept. With a null listener, neither answer reaches a caller.
        app.ui.dialog.ConfirmDialog(context, title, message, openText, submitText,
            false, object : AcceptRejectListener {
                override fun onAccept() { listener?.onOpenTerms() }
                override fun onReject() { listener?.onSubmitAnyway() }
            })
    }
}
