/*
 * Callback for the states of a passbook load: loading, loaded, empty and retry.
 */
package wallet.callback

interface PassbookCallback {

    fun onRetry()
    fun onLoading()
    fun onEmpty()
    fun onLoaded()
}
