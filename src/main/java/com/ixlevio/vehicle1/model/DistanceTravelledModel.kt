/*
 * Gson fills the one field from distance_travelled_with_unit; it stays null when the key is
 * missing.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/**
 * Distance a vehicle has travelled, in the user's unit.
 */
class DistanceTravelledModel {
    @SerializedName("distance_travelled_with_unit")
    var distance_travelled_with_unit: UnitModel? = null
}
