/*
 * Reads the stored install referrer and sends it with the device id. It clears the referrer only
 * on a reply whose body reports success; any other outcome leaves it stored for a later call.
 */
package app.api.inject

import app.map.marker.DeviceUtil
import app.network.callback.RetryingCallback
import app.prefs.PreferenceStore
import com.ixlevio.common.model.ReferrerDetailModel
import com.ixlevio.common.model.ReferrerDetails
import com.ixlevio.network.http.service.HttpApiService
import retrofit2.Call
import retrofit2.Response

/**
 * Sends the install referrer stored under "referrer_url" (non-deleting store) to the server with
 * the device id; the stored referrer is dropped once the server accepts it.
 */
class ReferrerManager(private val httpApiService: HttpApiService) {

    fun updateReferrerDetails() {
        val prefs = PreferenceStore.getNonDeleting()
        val referrer = prefs.getString(REFERRER_KEY, "")
        // Nothing is sent when no referrer is stored or when it is empty.
        if (referrer.isNullOrEmpty()) return
        httpApiService.updateReferrerDetails(ReferrerDetails(referrer, DeviceUtil.getDeviceId()))
            .enqueue(object : RetryingCallback<ReferrerDetailModel>() {
                override fun handleSuccess(call: Call<ReferrerDetailModel>, response: Response<ReferrerDetailModel>) {
                    // A null body, or a success value other than true, keeps the referrer, so the
                    // next call sends it again.
                    if (response.body()?.success == true) prefs.remove(REFERRER_KEY)
                }

                // A failed request posts nothing and keeps the stored referrer.
                override fun handleFailure(call: Call<ReferrerDetailModel>, t: Throwable) {}
            })
    }

    /** Loads what the landing screen shows beside its tabs: the overflow menu's third-party links. */
    fun loadLandingData() = app.repo.inject.DashboardRepository(httpApiService).loadThirdPartyLinks()

    companion object {
        const val REFERRER_KEY = "referrer_url"
    }
}
