package landing.banner

import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.landingdashboard.model.BannerResponse

/** The dashboard's banners. */
data class BannerListResponse(
    @SerializedName("banners") val banners: List<BannerResponse>? = null
)
