/*
 * Mutable pair of a nullable sort type code and its label text.
 */
package app.sorting.model

data class SortingModel(
     var type: Int?,
     var text: String?
) {
    companion object
}
