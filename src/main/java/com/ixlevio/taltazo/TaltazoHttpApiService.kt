/*
 * Wraps the HttpApiService calls for Taltazo applications, delivery addresses, NPCI classes,
 * Taltazo details, transactions, blocking and certificates, and hands the results back in two
 * ways. The LiveData methods create a fresh MutableLiveData and Resource for each call, enqueue a
 * RetryingCallback, and set the LiveData once when the request ends, with either the body or the
 * throwable. The other methods return nothing and post a DataManagerEvent or a
 * TaltazoManagerNotifier on the default EventBus under fixed string keys, so subscribers must
 * match those exact strings. The only state shared between calls is the lazily created banner
 * LiveData. Events are sent with post, not postSticky, so a subscriber must be registered before
 * the request finishes or it misses the result.
 */
package com.ixlevio.taltazo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Resource
import app.taltazo.request.DeliveryAddressRequest
import app.network.callback.RetryingCallback
import app.taltazo.ui.TaltazoResponse
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.taltazo.model.FastCertficateUserDetails
import com.ixlevio.taltazo.model.TaltazoBannerCampaignModel
import com.ixlevio.taltazo.model.TaltazoBulkResponse
import com.ixlevio.taltazo.model.TaltazoCertiDownloadResponse
import com.ixlevio.taltazo.model.TaltazoCertiExists
import com.ixlevio.taltazo.model.TaltazoGenerateCerti
import com.ixlevio.taltazo.model.SuccessMessageResponse
import com.ixlevio.taltazo_new.model.DeliveryAddressModel
import com.ixlevio.taltazo_new.model.DeliveryAddressResponse
import com.ixlevio.taltazo_new.model.TaltazoApplicationResponse
import com.ixlevio.taltazo_new.model.TaltazoVehicleApplicationStatusModel
import com.ixlevio.taltazo_new.model.NPCIClassModel
import com.ixlevio.fuel.SendTaltazoApplication
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.wallet.model.NewPassbookData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Every request goes through the injected httpApiService; this class adds no caching, apart from
 * the banner LiveData, and no request ordering of its own.
 */
class TaltazoHttpApiService(val httpApiService: HttpApiService) {

    /**
     * One shared LiveData for every fetchTaltazoBannerData call, so all callers observe the same
     * stream and a later fetch replaces the banner for earlier observers too. Lazy creation means
     * nothing is allocated until the first fetch.
     */
    private val taltazoBannerLiveData by lazy {
        MutableLiveData<Resource<TaltazoBannerCampaignModel>>()
    }

    /**
     * Sends a multipart application: partMap holds the named text parts and attachmentPartsList
     * the file parts, both passed unchanged to postTaltazoPayment. Each call returns its own
     * LiveData, so two calls never share a result.
     */
    fun postTaltazoApplication(
        partMap: HashMap<String, RequestBody>,
        attachmentPartsList: ArrayList<MultipartBody.Part?>
    ): LiveData<Resource<TaltazoApplicationResponse?>> {
        val paymentLinkLiveData = MutableLiveData<Resource<TaltazoApplicationResponse?>>()
        // One Resource per call, filled in by whichever handler runs and then set on the LiveData,
        // so observers get nothing until the request has ended.
        val dataWrapper = Resource<TaltazoApplicationResponse?>()
        httpApiService.postTaltazoPayment(
            partMap,
            attachmentPartsList
        ).enqueue(object : RetryingCallback<TaltazoApplicationResponse>() {

            override fun handleSuccess(
                call: Call<TaltazoApplicationResponse?>?,
                response: Response<TaltazoApplicationResponse>?
            ) {
                // The body can be null, so an observer may receive a Resource whose value and
                // error are both unset and must handle that case.
                dataWrapper.value = response?.body()
                paymentLinkLiveData.value = dataWrapper
            }

            override fun handleFailure(
                call: Call<TaltazoApplicationResponse?>?,
                t: Throwable?
            ) {
                "handleFailure postTaltazoApplication : ${t?.message}".also {
                }
                // Only the error is written here; the LiveData then carries the throwable so the
                // UI can tell a failed upload from one that succeeded with an empty body.
                dataWrapper.error = t
                paymentLinkLiveData.value = dataWrapper
            }
        })
        // Returned before the network call completes; observers see the result later, when one of
        // the handlers above sets it.
        return paymentLinkLiveData
    }

    /**
     * Same flow as postTaltazoApplication, plus deleteAttachments, which lists parts sent so the
     * server drops those attachments; results arrive once on the returned LiveData.
     */
    fun updateTaltazoApplication(
        partMap: HashMap<String, RequestBody>,
        deleteAttachments: List<MultipartBody.Part>,
        attachmentPartsList: ArrayList<MultipartBody.Part?>
    ): LiveData<Resource<TaltazoApplicationResponse?>> {
        val paymentLinkLiveData = MutableLiveData<Resource<TaltazoApplicationResponse?>>()
        val dataWrapper = Resource<TaltazoApplicationResponse?>()
        httpApiService.updateTaltazoPayment(
            partMap,
            deleteAttachments,
            attachmentPartsList
        ).enqueue(object : RetryingCallback<TaltazoApplicationResponse>() {

            override fun handleSuccess(
                call: Call<TaltazoApplicationResponse?>?,
                response: Response<TaltazoApplicationResponse>?
            ) {
                // As in the create call, a null body still reaches observers, as a Resource
                // without a value.
                dataWrapper.value = response?.body()
                paymentLinkLiveData.value = dataWrapper
            }

            override fun handleFailure(
                call: Call<TaltazoApplicationResponse?>?,
                t: Throwable?
            ) {
                dataWrapper.error = t
                paymentLinkLiveData.value = dataWrapper
            }
        })
        return paymentLinkLiveData
    }

    /**
     * API call for Fetch Taltazo Application Status of Vehicle
     */
    fun getTaltazoApplicationStatus(vehicleNumber: String): MutableLiveData<Resource<TaltazoVehicleApplicationStatusModel?>> {
        // Unlike the other LiveData methods, this one is typed as MutableLiveData, so callers can
        // also write to it.
        val statusLiveData: MutableLiveData<Resource<TaltazoVehicleApplicationStatusModel?>> =
            MutableLiveData()
        val dataWrapper = Resource<TaltazoVehicleApplicationStatusModel?>()

        "checkTaltaZoApplicationPaymentStatus: $vehicleNumber".also { }
        httpApiService.checkVehicleTaltazoApplicationStatus(vehicleNumber)
            .enqueue(object : RetryingCallback<TaltazoVehicleApplicationStatusModel?>() {
                override fun handleSuccess(
                    call: Call<TaltazoVehicleApplicationStatusModel?>?,
                    response: Response<TaltazoVehicleApplicationStatusModel?>?
                ) {
                    "checkTaltaZoApplicationPaymentStatus handleSuccess: ${response?.body()}".also { }
                    dataWrapper.value = response?.body()
                    statusLiveData.value = dataWrapper
                }

                override fun handleFailure(
                    call: Call<TaltazoVehicleApplicationStatusModel?>?,
                    t: Throwable?
                ) {
                    "handleFailure checkTaltaZoApplicationPaymentStatus : ${t}".also { }
                    "cause cause : ${t?.cause}".also { }
                    // A 404 is recognised only when the cause's string form is exactly "404". For
                    // example, a cause printing "404" gives an empty result, while "500" or any
                    // other text goes to the error branch. If t is null, the cause renders as
                    // "null" and the else branch stores a null error.
                    if (t?.cause.toString() == "404") {
                        // Both fields are cleared so observers see a Resource with no value and no
                        // error, which they can read as "no application for this vehicle" rather
                        // than as a failure.
                        dataWrapper.value = null
                        dataWrapper.error = null
                        statusLiveData.value = dataWrapper
                        "Vehicle No Details Found : ${t?.cause}".also { }
                    } else {
                        // Any other failure, including a cause that is missing or that prints
                        // differently from "404", is passed to observers as an error.
                        dataWrapper.error = t
                        statusLiveData.value = dataWrapper
                    }
                }
            })
        return statusLiveData
    }

    fun addAddress(deliveryAddressRequest: DeliveryAddressRequest): LiveData<Resource<DeliveryAddressModel?>> {
        val addressLiveData: MutableLiveData<Resource<DeliveryAddressModel?>> = MutableLiveData()
        val dataWrapper = Resource<DeliveryAddressModel?>()
        // The server response wraps the new address, and only its address field is handed on.
        httpApiService.addDeliveryAddress(deliveryAddressRequest)
            .enqueue(object : RetryingCallback<DeliveryAddressResponse?>() {
                override fun handleSuccess(
                    call: Call<DeliveryAddressResponse?>?,
                    response: Response<DeliveryAddressResponse?>?
                ) {
                    // If either the body or its address is null, the value is null, so observers
                    // cannot tell a missing body from a missing address.
                    dataWrapper.value = response?.body()?.address
                    addressLiveData.value = dataWrapper
                }

                override fun handleFailure(
                    call: Call<DeliveryAddressResponse?>?,
                    t: Throwable?
                ) {
                    "handleFailure updateAddress : ${t}".also { }
                    dataWrapper.error = t
                    addressLiveData.value = dataWrapper
                }
            })
        return addressLiveData
    }

    fun updateAddress(
        deliveryAddressRequest: DeliveryAddressRequest,
        addressId: Int
    ): LiveData<Resource<DeliveryAddressModel?>> {
        val addressLiveData: MutableLiveData<Resource<DeliveryAddressModel?>> = MutableLiveData()
        val dataWrapper = Resource<DeliveryAddressModel?>()
        // The id goes first in updateDeliveryAddress, the reverse of this method's parameter
        // order, so keep the two in step when changing either signature.
        httpApiService.updateDeliveryAddress(addressId, deliveryAddressRequest)
            .enqueue(object : RetryingCallback<DeliveryAddressResponse?>() {
                override fun handleSuccess(
                    call: Call<DeliveryAddressResponse?>?,
                    response: Response<DeliveryAddressResponse?>?
                ) {
                    // Same unwrapping as addAddress: observers get the updated
                    // DeliveryAddressModel, or null if the body or its address is null.
                    dataWrapper.value = response?.body()?.address
                    addressLiveData.value = dataWrapper
                }

                override fun handleFailure(
                    call: Call<DeliveryAddressResponse?>?,
                    t: Throwable?
                ) {
                    "handleFailure updateAddress : ${t}".also { }
                    dataWrapper.error = t
                    addressLiveData.value = dataWrapper
                }
            })
        return addressLiveData
    }

    /**
     * Fetches every saved delivery address in one request, with no paging.
     */
    fun getAddressList(): LiveData<Resource<List<DeliveryAddressModel>?>> {
        val addressListLiveData: MutableLiveData<Resource<List<DeliveryAddressModel>?>> =
            MutableLiveData()
        val dataWrapper = Resource<List<DeliveryAddressModel>?>()
        httpApiService.getDeliveryAddressList()
            .enqueue(object : RetryingCallback<List<DeliveryAddressModel>?>() {
                override fun handleSuccess(
                    call: Call<List<DeliveryAddressModel>?>?,
                    response: Response<List<DeliveryAddressModel>?>?
                ) {
                    // An empty list from the server arrives as a non-null empty value, while a
                    // missing body arrives as null, so observers can tell "no addresses" from "no
                    // data".
                    dataWrapper.value = response?.body()
                    addressListLiveData.value = dataWrapper
                }

                override fun handleFailure(
                    call: Call<List<DeliveryAddressModel>?>?,
                    t: Throwable?
                ) {
                    "handleFailure getDeliveryAddress : ${t}".also { }
                    dataWrapper.error = t
                    addressListLiveData.value = dataWrapper
                }
            })
        return addressListLiveData
    }

    /**
     * Loads the NPCI class list, using the same single-emission LiveData pattern as
     * getAddressList.
     */
    fun getNPCIClasses(): LiveData<Resource<List<NPCIClassModel>?>> {
        val classDataListLiveData: MutableLiveData<Resource<List<NPCIClassModel>?>> =
            MutableLiveData()
        val dataWrapper = Resource<List<NPCIClassModel>?>()
        httpApiService.getNpciClasses()
            .enqueue(object : RetryingCallback<List<NPCIClassModel>?>() {
                override fun handleSuccess(
                    call: Call<List<NPCIClassModel>?>?,
                    response: Response<List<NPCIClassModel>?>?
                ) {
                    // As with the address list, an empty list and a null body reach observers
                    // differently.
                    dataWrapper.value = response?.body()
                    classDataListLiveData.value = dataWrapper
                }

                override fun handleFailure(
                    call: Call<List<NPCIClassModel>?>?,
                    t: Throwable?
                ) {
                    "handleFailure getNPCIClasses : ${t}".also { }
                    dataWrapper.error = t
                    classDataListLiveData.value = dataWrapper
                }
            })
        return classDataListLiveData
    }


    /**
     * Returns nothing; the detail arrives as a DataManagerEvent under the single-Taltazo updated
     * keys, and the failure event carries no payload, so subscribers cannot see why it failed.
     */
    fun getTaltazoInfoDetail(id: String) {
        httpApiService.getTaltazoDetailInfo(id).enqueue(
            object : RetryingCallback<TaltaZo?>() {
                override fun handleSuccess(call: Call<TaltaZo?>, response: Response<TaltaZo?>) {
                    // The body, possibly null, is the event payload, so subscribers must check for
                    // null before using it.
                    EventBus.getDefault().post(DataManagerEvent("data_single_taltazo_updated_success", response.body()))
                }

                override fun handleFailure(call: Call<TaltaZo?>, t: Throwable) {
                    EventBus.getDefault().post(DataManagerEvent("data_single_taltazo_updated_failure"))
                }
            }
        )
    }

    /**
     * Fetches all the given ids in one request and also returns the Call that has already been
     * enqueued. Retrofit lets a Call run only once, so the caller can cancel or inspect it but
     * must clone it to send it again.
     */
    fun getTaltazoAllItemList(ids: List<String>): Call<List<TaltaZo?>?> {
        val unfetchedTaltazoData = httpApiService.getUnfetchedTaltazoData(ids)
        unfetchedTaltazoData.enqueue(
            object : RetryingCallback<List<TaltaZo?>?>() {
                override fun handleSuccess(
                    call: Call<List<TaltaZo?>?>,
                    response: Response<List<TaltaZo?>?>
                ) {
                    // The posted list may itself be null and may hold null entries, matching the
                    // declared List<TaltaZo?>? type.
                    EventBus.getDefault().post(
                        DataManagerEvent("data_taltazo_batch_updated_success", response.body())
                    )
                }

                override fun handleFailure(call: Call<List<TaltaZo?>?>, t: Throwable) {
                    // The failure event key names "card" rather than "taltazo", so subscribers must
                    // match this exact string to see batch failures.
                    EventBus.getDefault().post(
                        DataManagerEvent("data_card_batch_updated_failure", t.message)
                    )
                }
            })
        return unfetchedTaltazoData
    }

    /**
     * Success carries the TaltazoResponse body; failure posts a bare event with no message.
     */
    fun confirmTaltazo(taltazoId: String) {
        // The taltazoId is the only input; nothing is returned here, so callers wait for the
        // confirm events.
        httpApiService.confirmTaltazo(taltazoId).enqueue(
            object : RetryingCallback<TaltazoResponse?>() {
                override fun handleSuccess(
                    call: Call<TaltazoResponse?>,
                    response: Response<TaltazoResponse?>
                ) {
                    EventBus.getDefault().post(
                        DataManagerEvent("data_single_taltazo_confirm_success", response.body())
                    )
                }

                override fun handleFailure(call: Call<TaltazoResponse?>, t: Throwable) {
                    EventBus.getDefault().post(DataManagerEvent("data_single_taltazo_confirm_failure"))
                }
            })
    }

    /**
     * Sends all the vehicle numbers together as one bulk request, so one failure event covers the
     * whole batch, and that event carries no message.
     */
    fun sendBulkRequest(vehicleNumbers: List<String>) {
        httpApiService.sendBulkTaltazoRequest(vehicleNumbers).enqueue(
            object : RetryingCallback<TaltazoBulkResponse?>() {
                override fun handleSuccess(
                    call: Call<TaltazoBulkResponse?>,
                    response: Response<TaltazoBulkResponse?>
                ) {
                    // The TaltazoBulkResponse body is passed through unchanged, so any per-vehicle
                    // results are read from it by the subscriber.
                    EventBus.getDefault().post(
                        DataManagerEvent("taltazo_bulk_request_success", response.body())
                    )
                }

                override fun handleFailure(call: Call<TaltazoBulkResponse?>, t: Throwable) {
                    EventBus.getDefault().post(DataManagerEvent("taltazo_bulk_request_failure"))
                }
            },
        )
    }

    /**
     * page and limit are passed to the server unchanged. Subscribers get TaltazoManagerNotifier
     * events, not DataManagerEvent, so they must listen for that type.
     */
    fun getTaltazoTransactions(id: String, page: Int, limit: Int) {
        // Results go out as TaltazoManagerNotifier events: the list on success and the throwable's
        // message, possibly null, on failure.
        httpApiService.getTaltazoTransactions(id, page, limit).enqueue(
            object : RetryingCallback<List<NewPassbookData>?>() {
                override fun handleSuccess(
                    call: Call<List<NewPassbookData>?>,
                    response: Response<List<NewPassbookData>?>
                ) {
                    // A null body is posted as a null payload under the success key, not turned
                    // into a failure.
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier("taltazo_transaction_fetch_success", response.body())
                    )
                }

                override fun handleFailure(call: Call<List<NewPassbookData>?>, t: Throwable) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier("taltazo_transaction_fetch_failure", t.message)
                    )
                }
            }
        )
    }

    /**
     * This overload shares a name with the multipart postTaltazoApplication but returns nothing;
     * the outcome comes only as a TaltazoManagerNotifier event. The response body is ignored.
     */
    fun postTaltazoApplication(taltazoId: String, sendTaltazoApplication: SendTaltazoApplication) {
        // Posts sendTaltazoApplication for the given taltazoId through sendFastApplication, which
        // is a different endpoint from the multipart postTaltazoPayment.
        httpApiService.sendFastApplication(taltazoId, sendTaltazoApplication).enqueue(
            object : RetryingCallback<ResponseBody?>() {
                override fun handleSuccess(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier("taltazo_application_sent_success")
                    )
                }

                // The failure event carries t.message, which may be null when the throwable has no
                // message.
                override fun handleFailure(call: Call<ResponseBody?>, t: Throwable) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier("taltazo_application_sent_failure", t.message)
                    )
                }
            },
        )
    }

    /**
     * Success posts no payload, so subscribers learn only that the block went through and must
     * reload any state that depends on it.
     */
    fun blockTaltazo(id: String) {
        httpApiService.blockTaltazo(id).enqueue(object : RetryingCallback<ResponseBody?>() {
            override fun handleSuccess(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                EventBus.getDefault().post(TaltazoManagerNotifier("taltazo_block_success"))
            }

            override fun handleFailure(call: Call<ResponseBody?>, t: Throwable) {
                // The failure payload is the throwable's message text only, not the throwable
                // itself.
                EventBus.getDefault().post(TaltazoManagerNotifier("taltazo_block_failure", t.message))
            }
        })
    }

    /**
     * Mirrors blockTaltazo with its own unblock event keys.
     */
    fun unblockTaltazo(id: String) {
        // Uses the same pattern as blockTaltazo: no payload on success, and the message text on
        // failure.
        httpApiService.unblockTaltazo(id).enqueue(object : RetryingCallback<ResponseBody?>() {
            override fun handleSuccess(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                EventBus.getDefault().post(TaltazoManagerNotifier("taltazo_unblock_success"))
            }

            override fun handleFailure(call: Call<ResponseBody?>, t: Throwable) {
                EventBus.getDefault().post(TaltazoManagerNotifier("taltazo_unblock_failure", t.message))
            }
        })
    }

    /**
     * Each call starts a new request but returns the same shared LiveData, so observers from
     * earlier calls also get the newest banner.
     */
    fun fetchTaltazoBannerData(): LiveData<Resource<TaltazoBannerCampaignModel>> {
        httpApiService.getTaltazoBannerData().enqueue(
            object : RetryingCallback<TaltazoBannerCampaignModel>() {
                override fun handleSuccess(
                    call: Call<TaltazoBannerCampaignModel>,
                    response: Response<TaltazoBannerCampaignModel>
                ) {
                    // A null body is skipped, so the last banner that loaded stays in place rather
                    // than being replaced by an empty Resource.
                    response.body()?.let { taltazoBannerCampaignModel ->
                        taltazoBannerLiveData.value = Resource<TaltazoBannerCampaignModel>().apply {
                            value = taltazoBannerCampaignModel
                        }
                    }
                }

                // Failures emit nothing, so observers keep the previous banner, and if no banner
                // has ever loaded they receive no value at all.
                override fun handleFailure(call: Call<TaltazoBannerCampaignModel>, t: Throwable) {

                }
            }
        )
        return taltazoBannerLiveData
    }

    /**
     * The certificate methods use upper-case event keys, unlike the lower-case keys above, so
     * subscribers must match the case exactly.
     */
    fun getTaltazoCertiDownload(id: String) {
        httpApiService.getTaltazoCertiDownload(id)
            .enqueue(object : RetryingCallback<TaltazoCertiDownloadResponse?>() {
                override fun handleSuccess(
                    call: Call<TaltazoCertiDownloadResponse?>,
                    response: Response<TaltazoCertiDownloadResponse?>
                ) {
                    // The download response body, possibly null, is the payload under the success
                    // key.
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_DOWNLOAD_URL_SUCCESS",
                            response.body()
                        )
                    )
                }

                override fun handleFailure(
                    call: Call<TaltazoCertiDownloadResponse?>,
                    t: Throwable
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier(
                            "TALTAZO_CERTI_DOWNLOAD_URL_FAILURE",
                            t.message
                        )
                    )
                }
            })
    }

    /**
     * Checks whether a certificate exists for id; the TaltazoCertiExists body is posted as the
     * payload, and a null body is still posted under the success key.
     */
    fun getTaltazoCertiExists(id: String) {
        httpApiService.getTaltazoCertiExists(id)
            .enqueue(object : RetryingCallback<TaltazoCertiExists?>() {
                override fun handleSuccess(
                    call: Call<TaltazoCertiExists?>,
                    response: Response<TaltazoCertiExists?>
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier("TALTAZO_CERTI_EXISTS_SUCCESS", response.body())
                    )
                }

                override fun handleFailure(
                    call: Call<TaltazoCertiExists?>,
                    t: Throwable
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier("TALTAZO_CERTI_EXISTS_FAILURE", t.message)
                    )
                }
            })
    }

    /**
     * Although the name starts with "get", this sends taltazoGenerateCerti together with id;
     * success carries the SuccessMessageResponse body.
     */
    fun getTaltazoCertiGenerate(id: String, taltazoGenerateCerti: TaltazoGenerateCerti) {
        // Sends the generate request for id, with the result handed back only as an EventBus
        // event.
        httpApiService.getTaltazoCertiGenerate(id, taltazoGenerateCerti)
            .enqueue(object : RetryingCallback<SuccessMessageResponse?>() {
                override fun handleSuccess(
                    call: Call<SuccessMessageResponse?>,
                    response: Response<SuccessMessageResponse?>
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier("TALTAZO_CERTI_GENERATE_SUCCESS", response.body())
                    )
                }

                override fun handleFailure(
                    call: Call<SuccessMessageResponse?>,
                    t: Throwable
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier("TALTAZO_CERTI_GENERATE_FAILURE", t.message)
                    )
                }
            })
    }

    /**
     * Posts the user details body, possibly null, under TALTAZO_CERTI_USER_SUCCESS.
     */
    fun getTaltazoCertiUserDetails(id: String) {
        // Fetches the details used for the certificate, and on failure posts the throwable's
        // message under TALTAZO_CERTI_USER_FAILURE.
        httpApiService.getTaltazoCertiUserDetails(id)
            .enqueue(object : RetryingCallback<FastCertficateUserDetails?>() {
                override fun handleSuccess(
                    call: Call<FastCertficateUserDetails?>,
                    response: Response<FastCertficateUserDetails?>
                ) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier("TALTAZO_CERTI_USER_SUCCESS", response.body())
                    )
                }

                override fun handleFailure(call: Call<FastCertficateUserDetails?>, t: Throwable) {
                    EventBus.getDefault().post(
                        TaltazoManagerNotifier("TALTAZO_CERTI_USER_FAILURE", t.message)
                    )
                }
            })
    }
}
