/*
 * Sends an asynchronous GET to a fixed IP-geolocation endpoint through Firebase Performance's
 * OkHttp wrapper and leaves parsing and delivery of the result to CityFromIpCallback.
 */
package app.common

import app.callback.ResponseConsumer
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.OkHttpClient
import okhttp3.Request

class CityFromIpFetcher {

    private val ipApiUrl = "http://ip-api.com/json"

    fun fetchCity(onUserCityResponse: ResponseConsumer<String?>) {
        // Each call builds a new OkHttpClient instead of reusing a shared one.
        FirebasePerfOkHttpClient.enqueue(OkHttpClient.Builder().build().newCall(
            Request.Builder().get().url(ipApiUrl).build()),
            CityFromIpCallback(onUserCityResponse))
    }
}
