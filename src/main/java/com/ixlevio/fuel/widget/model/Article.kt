package com.ixlevio.fuel.widget.model

import com.google.gson.annotations.SerializedName

/** A top story shown on the home feed. */
data class Article(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("url") val url: String? = null
)
