/*
 * Callback for a filter picker: a category key with an optional filter, or cancellation.
 */
package wallet.callback

interface FilterSelectionListener {
    fun onFilterSelected(currentSelectedCategoryKey: String, currentSelectedFilter: String?)
    fun onCancel()
}
