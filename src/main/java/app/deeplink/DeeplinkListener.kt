/*
 * The callback that DeeplinkRouter calls with a resolved link URI, which can be null.
 */
package app.deeplink

import android.net.Uri

interface DeeplinkListener {
    fun onLink(deepLink: Uri?)
}
