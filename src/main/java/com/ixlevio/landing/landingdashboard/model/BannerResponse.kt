package com.ixlevio.landing.landingdashboard.model

import com.google.gson.annotations.SerializedName

/** One dashboard banner: its image and the link it opens. */
data class BannerResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("image_path") val imagePath: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null
)
