/*
 * Callbacks that the common widget ConfirmDialog calls for its two buttons.
 */
package app.common.widget.dialog

/** Answer of a ConfirmDialog. */
interface DialogActionListener {
    fun onNegativeClick()
    fun onPositiveClick()
}
