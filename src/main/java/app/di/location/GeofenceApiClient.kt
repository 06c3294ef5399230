/*
 * Wraps three geofence polygon HTTP calls and turns each asynchronous reply into an event on the
 * default EventBus. Each public method enqueues a call with its own RetryingCallback subclass. On
 * success that callback posts a GeofenceError whose message names the outcome and whose object is
 * the response body. On failure it posts the error text instead. Subscribers such as the list and
 * editor presenters switch on these message strings, so every string here must match theirs
 * exactly. The class keeps no state beyond the injected service.
 */
package app.di.location

import app.network.callback.RetryingCallback
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.user.geofence.model.CreateGeofenceRes
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.user.geofence.model.GeofenceBuilder
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class GeofenceApiClient
internal constructor(
    private val service: HttpApiService
) {

    // The list presenter passes its current size as offset and that size plus its page size as
    // limit, so with 25 loaded the request is offset 25, limit 50.
    fun fetchGeofences(query: String, offset: Int, limit: Int) {
        service.getPolygons(query, offset, limit).enqueue(FetchCallback())
    }

    fun createGeofence(geofenceBuilder: GeofenceBuilder) {
        service.createPolygon(geofenceBuilder).enqueue(CreateCallback())
    }

    // The id picks which stored polygon is replaced, and the result is reported under the update
    // message names.
    fun updateGeofence(id: Int, geofenceBuilder: GeofenceBuilder) {
        service.updatePolygon(id, geofenceBuilder).enqueue(UpdateCallback())
    }

    // Both outcomes go out as the same event type and differ only in the message string, which the
    // list presenter matches.
    class FetchCallback : RetryingCallback<List<Geofence>>() {
        override fun handleSuccess(
            call: Call<List<Geofence>>,
            response: Response<List<Geofence>>
        ) {
            // The object is the body exactly as Retrofit returns it, and the list presenter casts
            // it to List<Geofence>.
            EventBus.getDefault()
                .post(GeofenceError("on_geofence_list_fetch_success", response.body()))
        }

        override fun handleFailure(call: Call<List<Geofence>>, t: Throwable) {
            // Falls back to the throwable's description when it has no message, so every failure
            // reaches subscribers.
            EventBus.getDefault()
                .post(GeofenceError("on_geofence_list_fetch_failure", t.message ?: t.toString()))
        }
    }

    // Create and update share the response type but post different message names, so the editor
    // can show a different toast for each.
    private class CreateCallback : RetryingCallback<CreateGeofenceRes>() {
        override fun handleSuccess(
            call: Call<CreateGeofenceRes>,
            response: Response<CreateGeofenceRes>
        ) {
            EventBus.getDefault()
                .post(GeofenceError("on_create_geofence_success", response.body()))
        }

        override fun handleFailure(call: Call<CreateGeofenceRes>, t: Throwable) {
            EventBus.getDefault()
                .post(GeofenceError("on_create_geofence_failure", t.message ?: t.toString()))
        }
    }

    private class UpdateCallback : RetryingCallback<CreateGeofenceRes>() {
        override fun handleSuccess(
            call: Call<CreateGeofenceRes>,
            response: Response<CreateGeofenceRes>
        ) {
            EventBus.getDefault()
                .post(GeofenceError("on_geofence_update_success", response.body()))
        }

        override fun handleFailure(call: Call<CreateGeofenceRes>, t: Throwable) {
            EventBus.getDefault()
                .post(GeofenceError("on_geofence_update_failure", t.message ?: t.toString()))
        }
    }
}
