/*
 * Functional interface that hands one Boolean result to a lambda.
 */
package app.common

fun interface BooleanCallback {
    fun onResult(result: Boolean)
}
