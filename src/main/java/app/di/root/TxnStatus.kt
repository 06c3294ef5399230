/*
 * Transaction states with integer codes spaced by three: 0, 3, 6, 9.
 */
package app.di.root

enum class TxnStatus(val enumValue: Int) {
    INITIATED(0), SUCCEEDED(3), FAILED(6), DELAYED(9)
}
