package com.ixlevio.fuel

import com.google.gson.annotations.SerializedName

/**
 * Body of a taltazo application sent for an existing tag (TaltazoHttpApiService.postTaltazoApplication):
 * the RC images as base64 data URIs.
 */
class SendTaltazoApplication(
    @SerializedName("attachments")
    val attachments: List<String> = emptyList()
)
