package app.ui.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Two-button confirmation shown as soon as it is built. With keepDialogOnPositiveButton the
 * dialog stays open after the positive button is pressed.
 */
class ConfirmDialog(
    context: Context?,
    title: String?,
    message: String?,
    positiveButtonText: String?,
    negativeButtonText: String?,
    keepDialogOnPositiveButton: Boolean,
    callBack: AcceptRejectListener?,
) {
    val dialog: AlertDialog? = context?.let {
        AlertDialog.Builder(it)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, null)
            .setNegativeButton(negativeButtonText) { _, _ -> callBack?.onReject() }
            .create()
    }

    init {
        dialog?.show()
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            callBack?.onAccept()
            if (!keepDialogOnPositiveButton) dialog.dismiss()
        }
    }
}
