/*
 * Wraps HttpApiService so that each method sends one asynchronous Retrofit call for the dashboard,
 * wallet and payment screens. Most methods report the result through the default greenrobot
 * EventBus rather than a return value, posting a MessageException that pairs a string key with the
 * reply body or an error text. loadTaltazoVehicles is the exception, handing back a LiveData,
 * while the passbook and performance loaders also return the Call they enqueued. Apart from the
 * injected service, the class keeps no state, though it does write to the FeatureGate and
 * InAppNotifState singletons. Each method may be called on its own and in any order.
 */
package app.repo.inject

import androidx.lifecycle.LiveData
import app.common.Resource
import app.common.UrlWithoutQuery
import app.analytics3.AnalyticsEvents
import app.analytics3.AnalyticsTracker
import app.callback.ActionCallback
import app.errors.MessageException
import app.model.TruckStats
import landing.banner.BannerListResponse
import landing.banner.ThirdPartyLink
import app.core.search.inject.FeatureGate
import app.core.search.inject.InAppNotifState
import app.network.callback.RetryingCallback
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.dashboard.model.FuelTransactionDetails
import com.ixlevio.dashboard.model.IxlevioDetails
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusBody
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgResponseNew
import com.ixlevio.landing.dashboard.model.FeatureGatingResponse
import com.ixlevio.landing.dashboard.model.InAppNotifResponse
import com.ixlevio.landing.dashboard.model.performance.DashboardDynamicCardsModel
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.notification.InAppEventBus
import com.ixlevio.wallet.model.WalletModel
import com.ixlevio.wallet.model.WalletPassbookData
import com.ixlevio.wallet.vehicleSelection.model.TaltazoVehicles
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** How many times in a row a taltazo payment status check is sent when it gets no reply. */
private const val MAX_STATUS_CHECKS = 5

/**
 * Every method starts a new request, so two calls in a row send two requests and post two events.
 */
class DashboardRepository constructor(httpApiService: HttpApiService) {

    /**
     * This single service instance backs every request the class makes.
     */
    val apiService: HttpApiService = httpApiService

    /**
     * Because attempt starts at 1 and the limit is 5, a fully unreachable server gets five
     * requests and produces five FAILED events. The fifth attempt posts its event without sending
     * another request. If the service returns a null Call, the safe call skips enqueue, so nothing
     * is sent and no event is posted.
     */
    fun checkTaltazoPaymentStatus(invoiceId: String, attempt: Int = 1) {
        apiService.checkTaltazoPaymentStatus(invoiceId)?.enqueue(object : RetryingCallback<PgCheckStatusResponse?>() {
            override fun handleSuccess(call: Call<PgCheckStatusResponse?>?, response: Response<PgCheckStatusResponse?>?) {
                // Only code 200 counts as success here. Any other reply that reaches handleSuccess
                // posts FAILED with the error body, and it is not retried, because the retry only
                // lives in handleFailure.
                if (response?.code() == 200){
                    "handleSuccess:PgCheckStatusResponse1 " + response.body()
                    EventBus.getDefault().post(MessageException("CHECK_TALTAZO_PAYMENT_STATUS_SUCCESS",response.body()))
                }else{
                    EventBus.getDefault().post(MessageException("CHECK_TALTAZO_PAYMENT_STATUS_FAILED",response?.errorBody()?.string()))
                }
            }

            override fun handleFailure(call: Call<PgCheckStatusResponse?>?, e: Throwable?) {
                "handleFailure:PgCheckStatusResponse1 " + e?.message
                // A failed check starts a new check for the same invoiceId, up to
                // MAX_STATUS_CHECKS in a row, and then posts a failure event, so each failed
                // attempt posts one failure event.
                if (attempt < MAX_STATUS_CHECKS) checkTaltazoPaymentStatus(invoiceId, attempt + 1)
                EventBus.getDefault().post(MessageException("CHECK_TALTAZO_PAYMENT_STATUS_FAILED",e?.message))
            }
        })
    }

    /**
     * Unlike the taltazo check, a failure here posts one event and sends no further request. The
     * FAILED key is the same one checkPgUpiStatus posts, so the key alone does not say which check
     * failed.
     */
    fun checkPgStatus(transactionId: String) {
        apiService.checkPgStatus(transactionId)?.enqueue(object : RetryingCallback<PgCheckStatusResponse?>() {
            override fun handleSuccess(call: Call<PgCheckStatusResponse?>?, response: Response<PgCheckStatusResponse?>?) {
                // Same rule as the taltazo check: only 200 is success, and a null response falls
                // through to the failure event.
                if(response?.code()==200){
                    EventBus.getDefault().post(MessageException("CHECK_PG_STATUS_SUCCESS",response.body()))
                } else {
                    EventBus.getDefault().post(MessageException("CHECK_PG_STATUS_FAILED",response?.errorBody()?.string()))
                }
            }
            override fun handleFailure(call: Call<PgCheckStatusResponse?>?, e: Throwable?) {
                EventBus.getDefault().post(MessageException("CHECK_PG_STATUS_FAILED",e?.message))
            }

        })
    }

    /**
     * For this check, only code 201 with a non-null body is a success. For example, a 200 reply
     * with a body posts CHECK_PG_STATUS_FAILED.
     */
    fun checkPgUpiStatus(uniqueId : String,
                         pgCheckStatusBody: PgCheckStatusBody) {
        apiService.checkPgUpiProgress(uniqueId, pgCheckStatusBody)
            .enqueue(object : RetryingCallback<PgCheckStatusResponse>() {
                override fun handleSuccess(
                    call: Call<PgCheckStatusResponse>,
                    response: Response<PgCheckStatusResponse>
                ) {

                    // The null body is checked before the code, so a 201 reply with an empty body
                    // is reported as FAILED.
                    if (response.body() == null) {
                        EventBus.getDefault()
                            .post(
                                MessageException(
                                    "CHECK_PG_STATUS_FAILED",
                                    response.errorBody()?.string()
                                )
                            )
                        // The return stops the code check below from posting a second event for
                        // the same reply.
                        return
                    }

                    if (response.code() == 201)
                        EventBus.getDefault()
                            .post(MessageException("CHECK_PG_UPI_STATUS_SUCCESS", response.body()))
                    else
                        EventBus.getDefault()
                            .post(MessageException("CHECK_PG_STATUS_FAILED", response.errorBody()?.string()))

                }

                override fun handleFailure(call: Call<PgCheckStatusResponse>, t: Throwable) {
                    EventBus.getDefault()
                        .post(MessageException("CHECK_PG_STATUS_FAILED", t.message))
                }
            })
    }

    /**
     * The callback runs after both success and failure, so the caller continues whether or not the
     * features loaded. A null body skips the save but still runs the callback, and a null callback
     * is allowed.
     */
    fun loadFeatureGating(callback: ActionCallback?) {
        apiService.getEnabledFeatures()
                .enqueue(object : RetryingCallback<FeatureGatingResponse?>() {
                    override fun handleFailure(call: Call<FeatureGatingResponse?>, t: Throwable) {
                        callback?.run()
                    }
                    override fun handleSuccess(call: Call<FeatureGatingResponse?>, apiResponse: Response<FeatureGatingResponse?>?) {
                        val response: FeatureGatingResponse? = apiResponse?.body()
                        if (response != null) {
                            // The list is saved before callback.run(), so code run by the callback
                            // already sees the stored features.
                            FeatureGate.getInstance().saveFeatureList(response).run {
                                response.toString()
                            }
                        }
                        callback?.run()
                    }
                })
    }

    /**
     * The body is posted under the SUCCESS key whatever the response code, so the payload may be
     * null.
     */
    fun loadConvenienceFee(amount: Long) {
        apiService.getConvenienceFeeData(amount)
            .enqueue(object : RetryingCallback<ConvenienceFeeResponse?>() {
                override fun handleSuccess(call: Call<ConvenienceFeeResponse?>?, response: Response<ConvenienceFeeResponse?>?) {
                    EventBus.getDefault().post(MessageException("PG_CONVENIENCE_FEE_SUCCESS", response?.body()))
                }
                override fun handleFailure(call: Call<ConvenienceFeeResponse?>?, e: Throwable?) {
                    EventBus.getDefault().post(MessageException("PG_CONVENIENCE_FEE_FAILED", e?.message))
                }
            })
    }

    /**
     * The same dashboardLoadKey goes to touchService before the request and to trackEvent on
     * success. A failure records no trackEvent.
     */
    fun loadDashboardCards() {
        AnalyticsTracker.touchService(AnalyticsEvents.AnalyticsKeys.dashboardLoadKey(), AnalyticsTracker.Service2.FIREBASE)
        apiService.getDashboardAssetDynamicCards()
                .enqueue(object : RetryingCallback<DashboardDynamicCardsModel>() {
                    override fun handleSuccess(call: Call<DashboardDynamicCardsModel>, response: Response<DashboardDynamicCardsModel>) {
                        AnalyticsTracker.trackEvent(AnalyticsEvents.AnalyticsKeys.dashboardLoadKey(), null, AnalyticsTracker.Service2.FIREBASE)
                        EventBus.getDefault().post(MessageException("dashboard_performance_card_received",response.body()))
                    }

                    override fun handleFailure(call: Call<DashboardDynamicCardsModel>, t: Throwable) {
                        // The failure key is posted exactly as spelled here, and subscribers must
                        // match this exact string.
                        EventBus.getDefault().post(MessageException("dashboard_performance_card_rdeclined",t.message))
                    }
                })
    }

    /**
     * Banners also call trackEvent with dashboardLoadKey, so a dashboard load can record that key
     * twice, once from the cards and once from the banners.
     */
    fun loadBanners() {
        apiService.getDashboardBanners()
                .enqueue(object : RetryingCallback<BannerListResponse>() {
                    override fun handleSuccess(call: Call<BannerListResponse>, response: Response<BannerListResponse>) {
                        AnalyticsTracker.trackEvent(AnalyticsEvents.AnalyticsKeys.dashboardLoadKey(), null, AnalyticsTracker.Service2.FIREBASE)
                        // Banners are posted sticky, so a subscriber that registers after the
                        // reply still receives the latest list. The failure is a plain post, so a
                        // late subscriber misses it.
                        EventBus.getDefault().postSticky(MessageException("dashboard_banner_card_received",response.body()))
                        // Only the first banner's image is preloaded into Glide, using the
                        // application instance as context. An empty list or a missing path passes
                        // null to load.
                        Glide.with(LocoApplication.getInstance()).load(response.body()?.banners?.firstOrNull()?.imagePath?.let { UrlWithoutQuery(it) }).preload()
                    }

                    override fun handleFailure(call: Call<BannerListResponse>, t: Throwable) {
                        EventBus.getDefault().post(MessageException("dashboard_banner_card_declined",t.message))
                    }
                })
    }

    /**
     * The LiveData is returned empty at once and gets its value later through postValue from the
     * callback. One Resource object is filled and posted per call.
     */
    fun loadTaltazoVehicles(): LiveData<Resource<TaltazoVehicles?>?> {
        val data = MutableLiveData<Resource<TaltazoVehicles?>?>()
        val resource = Resource<TaltazoVehicles?>()
        apiService.getTaltazoVehicleList().enqueue(object : RetryingCallback<TaltazoVehicles?>() {
            override fun handleFailure(call: Call<TaltazoVehicles?>?, e: Throwable?) {
                resource.setError(e)
                data.postValue(resource)
            }

            override fun handleSuccess(call: Call<TaltazoVehicles?>?, response: Response<TaltazoVehicles?>?) {
                // With a null body, the resource is posted with neither a value nor an error set.
                response?.body()?.let {
                    resource.setValue(it)
                }
                data.postValue(resource)
            }
        })
        return data
    }

    /**
     * No event is posted at all when the body is null or shouldShowCampaign returns false.
     */
    fun loadCampaign() {
        apiService.getCampaignData().enqueue(object : RetryingCallback<InAppNotifResponse>() {
            override fun handleSuccess(call: Call<InAppNotifResponse>, response: Response<InAppNotifResponse>?) {
                val campaign = response?.body()
                campaign?.let {
                    if (InAppNotifState.shouldShowCampaign(campaign.id, campaign.numberOfSessions)) {
                        // currentNotif is set before the sticky post, so a subscriber handling the
                        // event can already read it. This method posts InAppEventBus, not
                        // MessageException.
                        InAppNotifState.currentNotif = campaign
                        Glide.with(LocoApplication.getInstance()).load(it.imagePath?.let { UrlWithoutQuery(it) }).preload()
                        EventBus.getDefault().postSticky(InAppEventBus("dashboard_campaign_received", response?.body()))
                    }
                }
            }

            override fun handleFailure(call: Call<InAppNotifResponse>, t: Throwable) {
                EventBus.getDefault().post(InAppEventBus("dashboard_campaign_declined", t.message))
            }
        })
    }

    /**
     * A null Call means nothing is sent. A failure posts the key with no payload, so no error text
     * reaches subscribers.
     */
    fun loadIxlevioDetails(id: Int) {
        apiService.getLocoanvDetails(id)?.enqueue(object : RetryingCallback<IxlevioDetails?>() {
            override fun handleSuccess(call: Call<IxlevioDetails?>, response: Response<IxlevioDetails?>) {
                EventBus.getDefault().post(MessageException("get_ixlevio_account_detail_received", response.body()))
            }

            override fun handleFailure(call: Call<IxlevioDetails?>, t: Throwable) {
                EventBus.getDefault().post(MessageException("get_ixlevio_account_detail_declined"))
            }
        })
    }

    /**
     * The service takes fromTime and toTime before sortKey, in a different order from this
     * method's parameters. The returned Call is the same object that was enqueued, or null when
     * the service gives none.
     */
    fun loadPerformance(performanceAssets: Int, timeFrame: String, sortKey: String, groupId: Int,
                        query: String?, length: Int, start: Int, fromTime: Long, toTime: Long): Call<List<TruckStats>>? {
        val call: Call<List<TruckStats>>? = apiService.getPerformanceAsset(performanceAssets, timeFrame, fromTime, toTime, sortKey, groupId, query, length, start)
        call?.enqueue(object : RetryingCallback<List<TruckStats>?>() {
            override fun handleSuccess(call: Call<List<TruckStats>?>, response: Response<List<TruckStats>?>) {
                EventBus.getDefault().post(MessageException("get_dashboard_performance_received", response.body()))
            }

            override fun handleFailure(call: Call<List<TruckStats>?>, t: Throwable) {
                // This failure carries no payload.
                EventBus.getDefault().post(MessageException("get_dashboard_performance_declined"))
            }
        })
        return call
    }

    /**
     * Success posts the body even when it is null.
     */
    fun loadPgPreferences() {
        apiService.getPgPreferences()?.enqueue(object : RetryingCallback<PgResponseNew>() {
            override fun handleFailure(call: Call<PgResponseNew>?, e: Throwable?) {
                EventBus.getDefault().post(MessageException ("YES_WALLET_PG_PREF_FAILED",e?.message))
            }
            override fun handleSuccess(call: Call<PgResponseNew>?, response: Response<PgResponseNew>?) {
                EventBus.getDefault().post(MessageException("YES_WALLET_PG_PREF_SUCCESS",response?.body()))
            }
        })
    }

    /**
     * The body is typed Any?, so subscribers must cast the payload themselves.
     */
    fun loadRequestList(id: Int) {
        apiService.getREquestList(id)?.enqueue(object : RetryingCallback<Any?>() {
            override fun handleSuccess(call: Call<Any?>, response: Response<Any?>) {
                EventBus.getDefault().post(MessageException("get_request_list_accepted", response.body()))
            }

            override fun handleFailure(call: Call<Any?>, t: Throwable) {
                EventBus.getDefault().post(MessageException("get_request_list_declined"))
            }
        })
    }

    /**
     * This uses a plain Retrofit Callback instead of RetryingCallback. onResponse posts for any
     * code, and a non-2xx reply posts a null body.
     */
    fun loadThirdPartyLinks() {
        apiService.getThirdPartyLinks().enqueue(object : Callback<ThirdPartyLink> {
            override fun onResponse(call: Call<ThirdPartyLink>, response: Response<ThirdPartyLink>) {
                EventBus.getDefault()
                        .post((MessageException("third_party_links_success", response.body())))
            }

            override fun onFailure(call: Call<ThirdPartyLink>, t: Throwable) {
                // failures are ignored
            }
        })
    }

    /**
     * start and length are passed straight to the service for paging, and the enqueued Call is
     * returned, or null.
     */
    fun loadWalletPassbook(walletType: Int, start: Int, length: Int): Call<List<WalletPassbookData>>? {
        val call: Call<List<WalletPassbookData>>? = apiService.getWalletPassbook(walletType, start, length)
        call?.enqueue(object : RetryingCallback<List<WalletPassbookData>>() {
            override fun handleSuccess(call: Call<List<WalletPassbookData>>, response: Response<List<WalletPassbookData>>) {
                EventBus.getDefault().post(MessageException("get_wallet_passbook_received", response.body()))
            }

            override fun handleFailure(call: Call<List<WalletPassbookData>>, t: Throwable) {
                EventBus.getDefault().post(MessageException("get_wallet_passbook_declined"))
            }
        })
        return call
    }

    /**
     * queryMap and filterList are forwarded unchanged, and filterList may be null.
     */
    fun loadYesWalletPassbook(walletType: Int, start: Int, length: Int, queryMap: HashMap<String, String>,filterList : List<String>?): Call<WalletModel>?{
        val call: Call<WalletModel>? = apiService.getYesWalletPassbook(walletType, start, length, queryMap,filterList)
        call?.enqueue(object : RetryingCallback<WalletModel>() {
            override fun handleSuccess(call: Call<WalletModel>, response: Response<WalletModel>) {
                EventBus.getDefault().post(MessageException("get_yes_wallet_passbook_received", response.body()))
            }

            override fun handleFailure(call: Call<WalletModel>, t: Throwable) {
                EventBus.getDefault().post(MessageException("get_yes_wallet_passbook_declined"))
            }
        })
        return call
    }

    /**
     * The wallet type string is passed through as given, and a null Call sends nothing.
     */
    fun loadWallet(type: String) {
        apiService.getWallet(type)?.enqueue(object : RetryingCallback<Wallet?>() {
            override fun handleSuccess(call: Call<Wallet?>, response: Response<Wallet?>) {
                EventBus.getDefault().post(MessageException("dashboard_wallet_refreshed", response.body()))
            }

            override fun handleFailure(call: Call<Wallet?>, t: Throwable) {
                EventBus.getDefault().post(MessageException("dashboard_wallet_failure", t.message))
            }
        })
    }

    /**
     * The body is Void, so success posts only the key, with no payload.
     * A refusal posts the reply's error body.
     */
    fun sendFuelTransactionForm(id: Int, fuelTransactionDetails: FuelTransactionDetails) {
        apiService.sendTransactionForm(id, fuelTransactionDetails)?.enqueue(object : RetryingCallback<Void?>() {
            override fun handleSuccess(call: Call<Void?>, response: Response<Void?>) {
                // isSuccessful accepts any 2xx code, unlike the status checks, which accept only
                // 200 or 201.
                if (response.isSuccessful) {
                    EventBus.getDefault().post(MessageException("send_fuel_transaction_form_accepted"))
                } else {
                    EventBus.getDefault().post(MessageException("send_fuel_transaction_form_declined", response.errorBody()?.string()))
                }
            }

            override fun handleFailure(call: Call<Void?>, t: Throwable) {
                // A transport failure posts the declined key with no payload, so under the same
                // key a subscriber may get an error body or null.
                EventBus.getDefault().post(MessageException("send_fuel_transaction_form_declined"))
            }
        })
    }

}
