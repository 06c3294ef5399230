/*
 * String extension that writes the text to the debug log under tag "Places".
 */
package app.places

import android.util.Log

/** Debug log of the places search. */
internal fun String.log() {
    Log.d("Places", this)
}
