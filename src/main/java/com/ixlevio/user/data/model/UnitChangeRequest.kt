/*
 * Serializes the distance unit code as an integer under the distance_unit key.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class UnitChangeRequest(
    @SerializedName("distance_unit")
    var value: Int? = 0)
