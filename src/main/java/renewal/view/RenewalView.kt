/*
 * The contract a renewal screen implements: loading, error and toast display, button state, title
 * and subtitle, selected vehicle ids and counts.
 */
package renewal.view

interface RenewalView {
    // Functions
    fun setLoading(showLoading: Boolean)
    fun showError(message: String)
    fun showToast(message: String)
    fun setButtonEnabled(enabled: Boolean)

    // Getters
    fun getTitle(): String
    fun getVehicleIds(): List<Long>?
    fun getSubtitle(): String

    // Setters
    fun setTitle(title: String)

    fun getCounts(): Pair<Int, Int>?
}
