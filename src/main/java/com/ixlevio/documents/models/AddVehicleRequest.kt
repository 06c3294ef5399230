package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/** Body to add a vehicle: its number and the name it is shown with. */
data class AddVehicleRequest(
    @SerializedName("entity_value")
    val entityValue: String?,
    @SerializedName("entity_display_name")
    val entityDisplayName: String?
) : AddEntityRequestModel()
