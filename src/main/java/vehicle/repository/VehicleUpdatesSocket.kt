/*
 * Keeps one WebSocket that subscribes to updates for a single vehicle and republishes every text
 * frame through a StateFlow. connect stores the vehicle id, opens the socket with a throwaway
 * OkHttpClient, and returns the flow. Once the socket opens, the listener sends the subscribe
 * command built from the stored id, and each text message is emitted into the flow on an IO
 * coroutine. close or a server-initiated closing cancels pending work and drops the socket
 * reference.
 */
package vehicle.repository

import app.di.ApiModule
import app.map.marker.Logger
import app.map.marker.UserSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class VehicleUpdatesSocket {
    private val originHeader = "Origin"
    private val originUrl = "https://fleet.example"
    /**
     * Despite its name, this field holds the Request. The auth token is read when the instance is
     * created, so a token that changes later is not picked up.
     */
    private val client = Request.Builder().url(
        String.format(ApiModule.socketUrlFormat(), UserSession.getAuthToken()))
        .addHeader(originHeader, originUrl)
        .build()
    private val normalCloseCode = 1000
    private var webSocket: WebSocket? = null
    private var vehicleId : String? = null
    private val scope = CoroutineScope(Dispatchers.IO)
    private var job : Job? = null
    /**
     * StateFlow starts with an empty string and skips a value equal to the current one, so two
     * identical messages in a row reach collectors only once.
     */
    private val messageFlow = MutableStateFlow("")

    private val listener = object: WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(buildSubscribeCommand())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Logger.logInfo("Receiving : $text")
            job = scope.launch {
                messageFlow.emit(text)
            }
        }

        // Binary frames are only logged; they never reach messageFlow.
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            Logger.logInfo("Receiving bytes : ${bytes.hex()}")
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            close()
            Logger.logInfo("Closing : $code / $reason")
        }

        // A failure is only logged. The socket field is left as is and collectors of the flow are
        // not told.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Logger.logInfo("Error : " + t.message)
        }
    }

    fun cancelPending() {
            job?.cancel()
            // cancel drops any queued outgoing messages and releases the connection at once,
            // without a close handshake.
            webSocket?.cancel()
    }

    fun close(){
        try {
            cancelPending()
            // Errors from closing an already cancelled or failed socket are swallowed, so the
            // socket reference is always cleared afterwards.
            webSocket?.close(normalCloseCode, null)
        } catch (e : Exception) {}
        webSocket = null
    }

    private fun verifyHost(hostName: String?, session: SSLSession?): Boolean {
        // A null host or session is rejected; otherwise the platform's default hostname verifier
        // decides.
        return hostName != null && session != null &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session)
    }

    private fun buildClient(): OkHttpClient {
        // Thirty seconds applies to both the read timeout and the connect timeout.
        val timeout: Long = 30
        return OkHttpClient.Builder()
            .readTimeout(timeout, TimeUnit.SECONDS)
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .hostnameVerifier { hostName, session -> verifyHost(hostName,session)}
            .build()
    }

    private fun buildSubscribeCommand(): String {
        val sub = JSONObject()
        sub.put("command", "subscribe");
        val id = JSONObject()
        id.put("channel", "VehicleUpdatesChannel")
        id.put("vehicle_id", vehicleId)
        // The identifier is nested as a JSON string, not an object, giving
        // {"command":"subscribe","identifier":"{\"channel\":\"VehicleUpdatesChannel\",\"vehicle_id\":\"7\"}"}
        // for id "7". With a null vehicleId, org.json leaves out the vehicle_id key.
        sub.put("identifier", id.toString())
        return sub.toString()
    }

    fun connect(vehId: String): StateFlow<String> {
        // The id must be stored before the socket is opened, because onOpen reads it to build the
        // subscribe command.
        vehicleId = vehId
        val client = buildClient()
        webSocket = client.newWebSocket(this.client, listener)
        // The client is used for this single socket only, so its dispatcher takes no further calls
        client.dispatcher.executorService.shutdown()
        // Each call returns the same flow, so earlier collectors also receive messages from the
        // new connection.
        return messageFlow
    }
}
