/*
 * Forwards a short toast message to ToastHelper, so callers need no context.
 */
package app.map.marker

/** Short toasts for code without a context; shown through ToastHelper. */
object Toaster {
    fun showMessageShort(message: String?) {
        ToastHelper.showShortToast(message)
    }
}
