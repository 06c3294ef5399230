package com.ixlevio.reports.obd_fuel.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/**
 * One row of the OBD report list (GET api/v1/vehicles/{id}/reports/obd): the fuel level read at a
 * time (epoch milliseconds) and place.
 */
class OBDReportResponse(
    @SerializedName("time")
    var time: Long? = null,
    @SerializedName("fuel_level")
    var fuelLevel: UnitModel? = null,
    @SerializedName("address")
    var address: String? = null
)
