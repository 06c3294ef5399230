/*
 * Immutable value holding one fuel price, its change, and its age in days.
 */
package app.fuel.widget.model

data class FuelPriceItem(
    val price: Float,
    val change: Float,
    val daysAgo: Int
)
