package com.ixlevio.landing.dashboard.model

import com.google.gson.annotations.SerializedName

/** The names of the features enabled for this user. */
data class FeatureGatingResponse(
    @SerializedName("features") val featuresList: List<String>? = null
)
