/*
 * Callback for a tapped row, given the item and its adapter position.
 */
package app.di.location

interface GeofenceSelectListener<T> {
    fun onItemSelected(item: T, position: Int)
}
