package app.common

/**
 * Single-method callback that reports a true or false outcome.
 */
interface BooleanCallback {
    fun onResult(result: Boolean)
}
