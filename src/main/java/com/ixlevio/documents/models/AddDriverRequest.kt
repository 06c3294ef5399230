package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/** Body to add a driver: name and, optionally, phone with country code. */
data class AddDriverRequest(
    @SerializedName("name")
    val name: String?,
    @SerializedName("country_code")
    val country_code: String?,
    @SerializedName("mobile")
    val mobile: String?
) : AddEntityRequestModel()
