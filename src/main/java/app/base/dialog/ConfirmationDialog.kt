/*
 * Builds, fills and shows a two-button confirmation dialog entirely in its constructor, so
 * creating one is enough to display it.
 */
package app.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ConfirmationDialogBinding

/**
 * A yes/no dialog, shown as soon as it is made: title (hidden when blank), message, and two
 * buttons that close it and call the listener.
 */
class ConfirmationDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveText: String?,
    negativeText: String?,
    listener: ConfirmationListener?,
    cancelable: Boolean
) : Dialog(context) {

    init {
        val binding = ConfirmationDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvMessage.text = message
        binding.tvConfirm.text = positiveText
        binding.tvCancel.text = negativeText
        // Each button closes the dialog first and then calls the listener; with a null listener,
        // the buttons only close it.
        binding.tvConfirm.setOnClickListener {
            dismiss()
            listener?.onPositiveClick()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
            listener?.onNegativeClick()
        }
        // When cancelable, the back key closes the dialog without calling either listener method.
        setCancelable(cancelable)
        show()
    }
}
