/*
 * Callback pair that the client ConfirmDialog calls on accept or reject.
 */
package app.client.common.ui.dialog

/** Answer of a ConfirmDialog. */
interface ConfirmDialogListener {
    fun onConfirm()
    fun onCancel()
}
