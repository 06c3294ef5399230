/*
 * Requests the brand profile once per call and reports the outcome only through named EventBus
 * events. When the profile carries a brand colour, the colour is applied before the event is
 * posted.
 */
package app.brand.profile

import app.core.cache.CacheKeyValue
import app.map.marker.ThemeColors
import app.network.callback.RetryingCallback
import com.google.gson.JsonObject
import com.ixlevio.network.http.service.HttpApiService
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Fetches the white-label brand profile, keeps its brand colour (ThemeColors) and posts
 * CacheKeyValue("brand_profile_fetched") or ("brand_profile_fetch_error") on the EventBus.
 */
class BrandProfileRepository(private val httpApiService: HttpApiService) {

    fun fetchBrandProfile() {
        httpApiService.getBrandProfile().enqueue(object : RetryingCallback<JsonObject>() {
            override fun handleSuccess(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body()
                // An error status or an empty body counts as a failure, the same as a failed
                // request.
                if (!response.isSuccessful || body == null) {
                    EventBus.getDefault().post(CacheKeyValue("brand_profile_fetch_error", null))
                    return
                }
                val color = body.get("brand_color")
                // A missing or JSON-null brand_color leaves the current colour unchanged, but the
                // profile is still posted as fetched.
                if (color != null && !color.isJsonNull) {
                    // Set before posting, so subscribers reacting to the fetched event already see
                    // the new colour.
                    ThemeColors.setBrandColor(color.asString)
                }
                EventBus.getDefault().post(CacheKeyValue("brand_profile_fetched", body))
            }

            override fun handleFailure(call: Call<JsonObject>, t: Throwable) {
                EventBus.getDefault().post(CacheKeyValue("brand_profile_fetch_error", null))
            }
        })
    }
}
