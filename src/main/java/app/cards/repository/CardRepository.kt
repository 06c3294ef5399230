/*
 * Turns each reply of one HttpApiService into an EventBus post, a callback or a card refresh. Each
 * method enqueues its call with a RetryingCallback, and the success handler checks the body, and
 * in most methods isSuccessful too, before posting an event keyed by a string message that
 * subscribers filter on. The vehicle fetches and the passbook-typed history fetches post nothing
 * on failure, so their subscribers just hear nothing. The card changes all go through updateCard,
 * which on acceptance asks PrepaidCardDataManager to fetch the card again. The only state held is
 * the service.
 */
package app.cards.repository

import app.data.managers.PrepaidCardDataManager
import app.event.ComponentReinitEvent
import app.map.marker.ToastHelper
import app.network.callback.RetryingCallback
import app.passbook.errors.PassbookException
import app.taltazo.ui.CardItem
import com.google.gson.annotations.SerializedName
import com.ixlevio.cards.model.CardPassbook
import com.ixlevio.cards.model.CardTransactionRequest
import com.ixlevio.cards.model.MobileNumberChangeRequest
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.vehicle1.history.GetCoordinateAddress
import com.ixlevio.vehicle1.history.HistoryData
import com.ixlevio.vehicle1.history.PolylineList
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.passbook.PassbookController.PassbookType
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

/**
 * Fetches vehicle list data, passbook pages, share links and addresses, and posts each result on
 * the default EventBus under the message its subscribers match on; sends a card's changes.
 */
class CardRepository(private val httpApiService: HttpApiService) {

    /** Refreshes the whole vehicle list; the result is posted as a vehicle index update. */
    val unfetchedVehicleData: Call<List<Vehicle>>
        get() {
            // Each read of this property sends a new request. The call it returns is already
            // enqueued, so the caller may cancel it but not enqueue it again, since Retrofit
            // refuses a second run of the same call.
            val call = httpApiService.getVehicleIndex()
            call.enqueue(object : RetryingCallback<List<Vehicle>>() {
                override fun handleSuccess(call: Call<List<Vehicle>>, response: Response<List<Vehicle>>) {
                    // Only a non-null body is posted. A reply without a body ends like a failure,
                    // with no event at all.
                    response.body()?.let { post(DataManagerEvent("data_vehicle_index_updated_success", it)) }
                }

                override fun handleFailure(call: Call<List<Vehicle>>, t: Throwable) {}
            })
            return call
        }

    /**
     * Fetches one vehicle's summary and posts it as a single-vehicle update. A failure or an empty
     * body posts nothing.
     */
    fun getVehicleDetail(vehicleId: Long) {
        httpApiService.getVehicleSummary(vehicleId).enqueue(object : RetryingCallback<Vehicle>() {
            override fun handleSuccess(call: Call<Vehicle>, response: Response<Vehicle>) {
                response.body()?.let { post(DataManagerEvent("data_single_vehicle_updated_success", it)) }
            }

            override fun handleFailure(call: Call<Vehicle>, t: Throwable) {}
        })
    }

    /** Returns the call so the caller can cancel it; the vehicles are posted as a batch update. */
    fun getVehiclesByIds(ids: List<Long>): Call<List<Vehicle>> {
        val call = httpApiService.getVehiclesByIds(ids)
        call.enqueue(object : RetryingCallback<List<Vehicle>>() {
            override fun handleSuccess(call: Call<List<Vehicle>>, response: Response<List<Vehicle>>) {
                // The list is copied into a MutableList before posting. The index update at the
                // top posts the list exactly as it was parsed.
                response.body()?.let { post(DataManagerEvent("data_vehicle_batch_updated_success", it.toMutableList())) }
            }

            override fun handleFailure(call: Call<List<Vehicle>>, t: Throwable) {}
        })
        return call
    }

    fun generateShareLink(vehicleId: Long?, expiryTime: Long?) {
        httpApiService.createShareLink(vehicleId, expiryTime).enqueue(object : RetryingCallback<ShareLocationResponse>() {
            override fun handleSuccess(call: Call<ShareLocationResponse>, response: Response<ShareLocationResponse>) {
                // Both a 2xx status and a body are required here. Otherwise the reply's status
                // message goes into the failure event.
                if (response.isSuccessful && response.body() != null) {
                    post(PassbookException("link_generation_success", response.body()))
                } else {
                    post(PassbookException("link_generation_failure", response.message()))
                }
            }

            override fun handleFailure(call: Call<ShareLocationResponse>, t: Throwable) {
                // This failure event may carry a null message, where the other handlers substitute
                // an empty string.
                post(PassbookException("link_generation_failure", t.message))
            }
        })
    }

    /** Hands the marketing links to the callback: (success, error message, links). */
    fun getMarketingUrls(callback: (Boolean, String?, MarketingUrls?) -> Unit) {
        httpApiService.getMarketingUrls().enqueue(object : RetryingCallback<MarketingUrls>() {
            override fun handleSuccess(call: Call<MarketingUrls>, response: Response<MarketingUrls>) {
                val body = response.body()
                // The flag is false on a 2xx reply with no body. The status message is passed even
                // on success, so the second argument is non-null then too.
                callback(response.isSuccessful && body != null, response.message(), body)
            }

            override fun handleFailure(call: Call<MarketingUrls>, t: Throwable) {
                callback(false, t.message, null)
            }
        })
    }

    fun loadPassbookPage(cardId: Long?, offset: Int, limit: Int) {
        // The event carries only the page body, not the offset or limit it was asked with. A
        // subscriber therefore has to track which page it requested.
        httpApiService.getCardPassbook(cardId, offset, limit).enqueue(object : RetryingCallback<CardPassbook>() {
            override fun handleSuccess(call: Call<CardPassbook>, response: Response<CardPassbook>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    post(ComponentReinitEvent("paginated_data_received", body))
                } else {
                    post(ComponentReinitEvent("paginated_data_not_received", response.message()))
                }
            }

            override fun handleFailure(call: Call<CardPassbook>, t: Throwable) {
                post(ComponentReinitEvent("paginated_data_not_received", t.message ?: ""))
            }
        })
    }

    /** The result carries the passbook type it was asked for, so each passbook takes only its own. */
    fun getGeofenceHistoryForPassbook(vehicleId: Long, startTime: Long, endTime: Long, passbookType: PassbookType) {
        httpApiService.getGeofenceHistory(vehicleId, startTime, endTime).enqueue(object : RetryingCallback<GeofenceHistory>() {
            override fun handleSuccess(call: Call<GeofenceHistory>, response: Response<GeofenceHistory>) {
                // apply sets requestEndTime on the event after it is built, so a reply can be
                // matched to the window it was asked for. A failure posts nothing.
                response.body()?.let { post(PassbookException("geofence_history_data_received", passbookType, it).apply { requestEndTime = endTime }) }
            }

            override fun handleFailure(call: Call<GeofenceHistory>, t: Throwable) {}
        })
    }

    fun getVehicleTimelineForPassbook(vehicleId: Long, startTime: Long, endTime: Long, passbookType: PassbookType) {
        httpApiService.getVehicleTimeline(vehicleId, startTime, endTime).enqueue(object : RetryingCallback<TimeLineResponse>() {
            override fun handleSuccess(call: Call<TimeLineResponse>, response: Response<TimeLineResponse>) {
                // Same pattern as the geofence fetch above: the event is tagged with the passbook
                // type and the end time, and failures stay silent.
                response.body()?.let { post(PassbookException("timeline_data_received", passbookType, it).apply { requestEndTime = endTime }) }
            }

            override fun handleFailure(call: Call<TimeLineResponse>, t: Throwable) {}
        })
    }

    /**
     * Route, timeline and geofence alerts of a vehicle for the history screen (times in seconds).
     * They are posted without a passbook type, which is how the history screen tells them from
     * the passbooks' own results.
     */
    fun getVehicleHistory(vehicleId: Long, startTime: Long, endTime: Long) {
        // The three requests are independent and their events can arrive in any order. Each posts
        // its own received or not-received event, so one call yields three results.
        httpApiService.getVehicleHistoryData(vehicleId, startTime, endTime).enqueue(object : RetryingCallback<HistoryData>() {
            override fun handleSuccess(call: Call<HistoryData>, response: Response<HistoryData>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // A null location list is passed as an empty one. The posted PolylineList
                    // wraps the derived polyLineDataList, not the raw locations.
                    body.invalidateAndSetPolyLineDataList(body.locationList.orEmpty())
                    post(PassbookException("history_data_received", PolylineList(true, body.polyLineDataList)))
                } else {
                    post(PassbookException("history_data_not_received", response.message()))
                }
            }

            override fun handleFailure(call: Call<HistoryData>, t: Throwable) {
                post(PassbookException("history_data_not_received", t.message ?: ""))
            }
        })
        httpApiService.getVehicleTimeline(vehicleId, startTime, endTime).enqueue(object : RetryingCallback<TimeLineResponse>() {
            override fun handleSuccess(call: Call<TimeLineResponse>, response: Response<TimeLineResponse>) {
                // let returns the Unit from post, so the elvis branch runs only when the body is
                // null. Retrofit gives a null body for a non-2xx reply, so that case also posts
                // the not-received event.
                response.body()?.let { post(PassbookException("timeline_data_received", it)) }
                    ?: post(PassbookException("timeline_data_not_received", response.message()))
            }

            override fun handleFailure(call: Call<TimeLineResponse>, t: Throwable) {
                post(PassbookException("timeline_data_not_received", t.message ?: ""))
            }
        })
        httpApiService.getGeofenceHistory(vehicleId, startTime, endTime).enqueue(object : RetryingCallback<GeofenceHistory>() {
            override fun handleSuccess(call: Call<GeofenceHistory>, response: Response<GeofenceHistory>) {
                response.body()?.let { post(PassbookException("geofence_history_data_received", it)) }
                    ?: post(PassbookException("geofence_history_data_not_received", response.message()))
            }

            override fun handleFailure(call: Call<GeofenceHistory>, t: Throwable) {
                post(PassbookException("geofence_history_data_not_received", t.message ?: ""))
            }
        })
    }

    /** Coordinates are "lat,lng" strings. */
    fun getCurrentAddress(coordinates: List<String>) {
        // A refused reply and a failed call both post the same failure event, differing only in
        // where the message comes from.
        httpApiService.getCoordinateAddress(coordinates).enqueue(object : RetryingCallback<GetCoordinateAddress>() {
            override fun handleSuccess(call: Call<GetCoordinateAddress>, response: Response<GetCoordinateAddress>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    post(PassbookException("address_for_coordinate_success", body))
                } else {
                    post(PassbookException("address_for_coordinate_failure", response.message()))
                }
            }

            override fun handleFailure(call: Call<GetCoordinateAddress>, t: Throwable) {
                post(PassbookException("address_for_coordinate_failure", t.message ?: ""))
            }
        })
    }

    /**
     * Each change builds its call eagerly and hands it to updateCard with the same card id. That
     * id is then used again to fetch the card after a success.
     */
    fun addMoney(cardId: Long?, request: CardTransactionRequest) = updateCard(cardId, httpApiService.addCardMoney(cardId, request))

    fun removeMoney(cardId: Long?, request: CardTransactionRequest) = updateCard(cardId, httpApiService.removeCardMoney(cardId, request))

    fun changeVehicle(cardId: Long?, vehicleId: Long?) = updateCard(cardId, httpApiService.changeCardVehicle(cardId, vehicleId))

    fun changeNotifyingNumber(cardId: Long?, request: MobileNumberChangeRequest) =
        updateCard(cardId, httpApiService.changeCardNotifyingNumber(cardId, request))

    /**
     * A change the server accepts has the card fetched again, which the card screens take from
     * the card manager; a refused one shows the reply's message.
     */
    private fun updateCard(cardId: Long?, call: Call<CardItem>) {
        call.enqueue(object : RetryingCallback<CardItem>() {
            override fun handleSuccess(call: Call<CardItem>, response: Response<CardItem>) {
                // The CardItem in the reply body is ignored. The card is fetched afresh instead.
                if (response.isSuccessful) {
                    PrepaidCardDataManager.getInstance().prepaidCardRepository.fetchPrepaidCardDetail(cardId)
                } else {
                    // The error body is read once (OkHttp bodies are one-shot) and parsed as JSON,
                    // and its "message" field is taken. runCatching turns unparsable text into
                    // null, and optString gives "" for a missing key. The toast can therefore get
                    // null or an empty string.
                    ToastHelper.showShortToast(response.errorBody()?.string()?.let { runCatching { JSONObject(it).optString("message") }.getOrNull() })
                }
            }

            override fun handleFailure(call: Call<CardItem>, t: Throwable) {
                ToastHelper.showShortToast(t.message)
            }
        })
    }

    private fun post(event: Any) {
        // Posts happen on whatever thread the callback runs on. EventBus then delivers according
        // to each subscriber's thread mode.
        EventBus.getDefault().post(event)
    }
}

/** Links of the offer cards on the dashboard. */
class MarketingUrls {
    /**
     * Gson fills these fields from the snake_case keys. Any key absent from the reply leaves its
     * field null.
     */
    @SerializedName("buy_taltazo_url")
    var buyTaltazoUrl: String? = null

    @SerializedName("buy_gps_url")
    var buyGpsUrl: String? = null

    @SerializedName("buy_insurance_url")
    var buyInsuranceUrl: String? = null

    @SerializedName("expense_card_url")
    var expenseCardUrl: String? = null

    @SerializedName("buy_tyres_url")
    var buyTyresUrl: String? = null

    @SerializedName("buy_sell_vehicles_url")
    var buySellVehiclesUrl: String? = null
}
