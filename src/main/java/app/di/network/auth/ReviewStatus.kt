/*
 * Maps each review status to an integer code; code order differs from declaration order.
 */
package app.di.network.auth

enum class ReviewStatus(val statusValue : Int) {
    PENDING(0),
    IN_REVIEW(10),
    VERIFIED(15),
    REJECTED(5)
}
