package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName

/** An in-app campaign: where it shows, how often, and what it shows. */
data class InAppNotifResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("campaign_name") val campaignName: String? = null,
    @SerializedName("image_path") val imagePath: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("number_of_sessions") val numberOfSessions: Int? = null,
    @SerializedName("trigger_screens") val triggerScreens: List<Int>? = null,
    @SerializedName("max_times_screen_visiblity") val maxTimesScreenVisiblity: Int? = null,
    @SerializedName("timer") val timer: Long? = null
)
