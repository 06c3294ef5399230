/*
 * Lists the two item colors, red and teal.
 */
package app.passbook.list.color

enum class ItemColor {
    RED,
    TEAL
}
