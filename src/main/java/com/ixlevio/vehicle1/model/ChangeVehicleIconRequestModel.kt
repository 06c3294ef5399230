package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

/**
 * Body of an icon change, for one vehicle or for all of them.
 */
class ChangeVehicleIconRequestModel(
    @SerializedName("icon_kind")
    var iconKind: String?,
    @SerializedName("vehicle_icon_id")
    var vehicleIconId: Long?,
    @SerializedName("is_custom")
    var isCustom: Boolean?
)
