package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

/** Reply of GET api/v1/units: the units the user can pick. */
data class UnitsListModel(
    @SerializedName(value = "data", alternate = ["units"])
    var data: List<UnitsItem> = emptyList()
)
