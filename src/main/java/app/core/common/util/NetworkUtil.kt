/*
 * Static entry point, callable from Java, that reports connectivity by delegating to
 * ConnectionUtils.
 */
package app.core.common.util

import android.content.Context
import app.network.ConnectionUtils

/** The payment screens' network check; the same as ConnectionUtils.isConnected. */
object NetworkUtil {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = ConnectionUtils.isConnected()
}
