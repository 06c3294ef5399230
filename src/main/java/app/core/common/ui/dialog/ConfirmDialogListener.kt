/*
 * Callback pair through which ConfirmDialog reports accept or reject to its caller.
 */
package app.core.common.ui.dialog

/** Answer of a ConfirmDialog. */
interface ConfirmDialogListener {
    fun onConfirmed()
    fun onCancelled()
}
