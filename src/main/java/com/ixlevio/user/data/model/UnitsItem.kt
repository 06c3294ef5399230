package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

/** A distance unit the user can pick: its name, abbreviation (as saved) and id sent on change. */
data class UnitsItem(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName(value = "abbrv", alternate = ["unit"])
    var abbrv: String? = null,
    @SerializedName(value = "value", alternate = ["id"])
    var value: Int? = null
)
