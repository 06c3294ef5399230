/*
 * A serializable generic pair whose first and second return the same two constructor values.
 */
package app.callback

import java.io.Serializable

/**
 * Two values that go together: a date range (start and end millis) or a label with its value.
 */
data class DateRangePair<A, B>(val firstParam: A, val secondParam: B) : Serializable {
    val first: A get() = firstParam
    val second: B get() = secondParam
}
