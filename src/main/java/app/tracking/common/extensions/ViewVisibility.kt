/*
 * Shorthand extensions that show a view or remove it from the layout.
 */
package app.tracking.common.extensions

import android.view.View

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.makeGone() {
    visibility = View.GONE
}
