/*
 * Keeps a paged list of geofences and drives the list screen through EventBus messages.
 * Construction injects the API client and context, subscribes to the bus and registers a
 * connectivity receiver, and every reconnect then requests the next page. Fetch results come back
 * from GeofenceApiClient as bus events. They are appended to the list and trigger progress,
 * refresh and empty-state messages for the view. Since init registers both the receiver and the
 * bus subscription, the owner must call unregisterNetworkReceiver when done.
 */
package app.di.location

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import app.di2.ServiceLocator
import app.errors2.ConnectivityListener
import app.errors2.ConnectivityReceiver
import app.map.marker.ToastHelper
import app.ui.view.registerEventBus
import app.ui.view.unregisterEventBus
import com.ixlevio.R
import com.ixlevio.user.geofence.model.Geofence
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceListPresenter : ConnectivityListener {

    val geofences = ArrayList<Geofence>()
    private val pageSize = 25

    var query: String = ""
    var selectedGeofence: Geofence? = null
    private lateinit var networkChangeReceiver: ConnectivityReceiver
    @Inject
    lateinit var geofenceHttpApiService: GeofenceApiClient
    @Inject
    lateinit var context: Context

    /**
     * Sent as the fetch limit, for example 30 loaded gives 55.
     */
    val nextPageLimit: Int
        get() = count + pageSize

    val count: Int
        get() = geofences.size

    init {
        // Injection has to come first, because registerNetworkReceiver reads the lateinit context.
        ServiceLocator.getInstance().buildNetworkComponent().inject(this)
        registerEventBus(this)
        registerNetworkReceiver()
    }

    override fun onConnected() {
        EventBus.getDefault().post(GeofenceError("internet_available"))
        // Each reconnect appends from the current count instead of reloading, so the list keeps
        // what it already had.
        loadNextPage()
    }

    override fun onDisconnected() {
        EventBus.getDefault().post(GeofenceError("internet_unavailable"))
    }

    /**
     * This does not fetch anything. A following loadNextPage starts again at offset 0 and shows
     * the centre progress.
     */
    fun resetList() {
        geofences.clear()
        EventBus.getDefault().post(GeofenceError("refresh_visible_list"))
    }

    fun loadNextPage() {
        // An empty list shows the full-screen progress, while later pages show the progress at the
        // bottom of the list.
        if (count == 0) {
            EventBus.getDefault().post(GeofenceError("show_center_progress"))
        } else {
            EventBus.getDefault().post(GeofenceError("show_bottom_progress"))
        }
        geofenceHttpApiService.fetchGeofences(query, count, nextPageLimit)
    }

    fun unregisterNetworkReceiver() {
        context.unregisterReceiver(networkChangeReceiver)
        unregisterEventBus(this)
    }

    private fun registerNetworkReceiver() {
        networkChangeReceiver = ConnectivityReceiver(this)
        val filter = IntentFilter(CONNECTIVITY_ACTION)
        context.registerReceiver(networkChangeReceiver, filter)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceError) {
        // Every GeofenceError on the bus arrives here, including this presenter's own view
        // messages and the editor's events. Messages that are not listed fall through and are
        // ignored.
        when (event.message) {
            "on_geofence_list_fetch_success" -> {
                @Suppress("UNCHECKED_CAST")
                val geofences = event.`object` as List<Geofence>
                this.geofences.addAll(geofences)
                EventBus.getDefault().post(GeofenceError("hide_progress"))
                EventBus.getDefault().post(GeofenceError("refresh_visible_list"))
                // This is true only when the first page brings rows, for example 20 received and
                // 20 total. A second page with a total of 45 matches neither branch.
                if (geofences.isNotEmpty() && this.geofences.size <= pageSize) {
                    EventBus.getDefault().post(GeofenceError("hide_label_no_geofence"))
                    EventBus.getDefault().post(GeofenceError("show_default_selected"))
                } else if (count == 0) {
                    EventBus.getDefault().post(GeofenceError("no_search_result_found"))
                    ToastHelper.showLongToast(context.getString(R.string.no_result_found))
                    if (geofences.isEmpty()) EventBus.getDefault().post(GeofenceError("show_label_no_geofence"))
                }
            }
            "on_geofence_list_fetch_failure" -> {
                EventBus.getDefault().post(GeofenceError("hide_progress"))
                // For failures the payload is the error text built by the API client.
                ToastHelper.showLongToast(event.`object` as String)
            }
        }
    }
}
