/*
 * OkHttp callback that parses the response body with Gson into CityFromIpModel and hands its
 * region to the ResponseConsumer. Any exception during reading or parsing, and any network
 * failure, gives the consumer null instead.
 */
package app.common

import app.callback.ResponseConsumer
import com.google.gson.Gson
import com.ixlevio.common.model.CityFromIpModel
import java.io.IOException
import okhttp3.Callback
import okhttp3.Response

class CityFromIpCallback(private val responseConsumer: ResponseConsumer<String?>) : Callback {

    override fun onResponse(call: okhttp3.Call, response: Response) {
        try {
            val gson = Gson()
            val responseString = response.body?.string()
            val cityFromIpModel = gson.fromJson(responseString, CityFromIpModel::class.java)
            // A null body makes fromJson return null, so reading region throws and the catch below
            // passes null.
            responseConsumer.onResponse(cityFromIpModel.region)
        } catch (e: Exception) {
            responseConsumer.onResponse(null)
        }
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        responseConsumer.onResponse(null)
    }
}
