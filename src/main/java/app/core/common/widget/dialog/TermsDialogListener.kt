/*
 * Callbacks through which TermsDialog reports which of its two buttons was chosen.
 */
package app.core.common.widget.dialog

/** The two answers of a TermsDialog. */
interface TermsDialogListener {
    fun onSubmitAnyway()
    fun onOpenTerms()
}
