/*
 * Receives either a result of type T or the Throwable that stopped it.
 */
package app.callback

interface Callback<T> {

    fun onSuccess(result: T)
    fun onFailure(thrown: Throwable)
}
