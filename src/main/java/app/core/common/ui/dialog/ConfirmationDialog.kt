/*
 * Builds and shows an AlertDialog in one step and routes its two buttons to a
 * ConfirmationDialogListener.
 */
package app.core.common.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A yes/no question shown as soon as it is created; the positive button calls onConfirm, the
 * negative one onCancel.
 */
class ConfirmationDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveButtonText: String?,
    negativeButtonText: String?,
    listener: ConfirmationDialogListener
) {
    /**
     * show() returns the dialog, which is kept so callers can dismiss it. Cancelling by back or by
     * an outside tap calls neither listener method.
     */
    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> listener.onConfirm() }
        .setNegativeButton(negativeButtonText) { _, _ -> listener.onCancel() }
        .show()
}
