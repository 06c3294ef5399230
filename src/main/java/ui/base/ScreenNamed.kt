/*
 * Gives a screen a read-only name as a string.
 */
package ui.base

interface ScreenNamed {
    val screenName: String
}
