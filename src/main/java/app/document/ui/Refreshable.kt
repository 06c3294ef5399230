/*
 * One-method contract for objects that can be told to refresh.
 */
package app.document.ui

interface Refreshable {
    fun refresh()
}
