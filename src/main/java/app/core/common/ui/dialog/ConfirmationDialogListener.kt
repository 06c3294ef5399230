/*
 * Callbacks for the two buttons of a ConfirmationDialog; a cancel reports neither.
 */
package app.core.common.ui.dialog

/** Receives the user's answer to a ConfirmationDialog. */
interface ConfirmationDialogListener {
    fun onConfirm()
    fun onCancel()
}
