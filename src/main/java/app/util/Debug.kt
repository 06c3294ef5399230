package app.util

import android.util.Log

/** Logs this text at debug level under the app's tag. */
fun String.debug() {
    Log.d("ixlevio", this)
}

/** Logs the message at debug level with this text as the tag. */
fun String.debug(message: String) {
    Log.d(this, message)
}
