package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/** Body of the request that renames a vehicle's display number. */
class DisplayNumberEditRequestModel(
    @SerializedName("display_number")
    var displayNumber: String?,
)
