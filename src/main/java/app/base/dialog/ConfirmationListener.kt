/*
 * Callbacks that a ConfirmationDialog invokes after closing itself on a button tap.
 */
package app.base.dialog

/** The two answers of a ConfirmationDialog. */
interface ConfirmationListener {
    fun onPositiveClick()
    fun onNegativeClick()
}
