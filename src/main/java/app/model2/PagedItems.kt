/*
 * Open base class holding a list that starts empty and a flag that starts false.
 */
package app.model2

/**
 * One page (or group) of items, and whether more items follow it. In the input reports hasMore
 * also marks a group as expanded.
 */
open class PagedItems<T> {
    var items: List<T> = emptyList()
    var hasMore: Boolean = false
}
