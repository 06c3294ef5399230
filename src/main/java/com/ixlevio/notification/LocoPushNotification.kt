/*
 * Gson-mapped push payload. meta stays a raw JsonElement that LocoNotificationManager later parses
 * into MetaData, and image_url maps to imageUrl.
 */
package com.ixlevio.notification

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class LocoPushNotification(
        @SerializedName("desc")
        val desc: String?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("meta")
        val meta: JsonElement? = null,
        @SerializedName("page")
        val page: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("ts")
        val ts: Long,
    @SerializedName("image_url")
    val imageUrl: String?
    )
