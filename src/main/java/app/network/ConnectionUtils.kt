/*
 * Answers network questions from ConnectivityManager and TelephonyManager. Each check gets the
 * service from the given context, or from the application instance when none is given. Connection
 * checks go through the active network's capabilities. No answer is cached, so every call reads
 * the current state.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication

/**
 * Network state checks, from the system's connectivity service.
 */
object ConnectionUtils {

    /**
     * A null context falls back to the application instance; the result is null when neither
     * yields a ConnectivityManager.
     */
    private fun connectivityManager(context: Context?): ConnectivityManager? =
        (context ?: LocoApplication.getInstance())?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun capabilities(context: Context?): NetworkCapabilities? {
        val manager = connectivityManager(context) ?: return null
        // Null when there is no active network, which callers read as not connected or "none".
        return manager.getNetworkCapabilities(manager.activeNetwork ?: return null)
    }

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isConnected(): Boolean =
        capabilities(null)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * Kept beside isNetworkAvailable; both give the same answer as isConnected.
     */
    @JvmStatic
    fun isInternetAvailable(): Boolean = isConnected()

    @JvmStatic
    fun isNetworkAvailable(): Boolean = isConnected()

    /** Tells the user, on the given screen view, when there is no connection. */
    @JvmStatic
    fun checkConnection(view: View?) {
        // A null view shows nothing, even when offline.
        if (view != null && !isConnected()) {
            Snackbar.make(view, R.string.no_internet, Snackbar.LENGTH_LONG).show()
        }
    }

    /** "wifi", "mobile", "ethernet", "other", or "none" without a network. */
    @JvmStatic
    fun getNetworkType(context: Context?): String {
        val caps = capabilities(context) ?: return "none"
        // Transports are checked in this order, so a network that carries both Wi-Fi and cellular
        // reports "wifi".
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "mobile"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }

    /** The mobile operator's name, or "" when unknown. */
    @JvmStatic
    fun getNetworkProvider(context: Context?): String {
        val telephony = (context ?: LocoApplication.getInstance())
            ?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Empty text when no TelephonyManager is available.
        return telephony?.networkOperatorName ?: ""
    }
}
