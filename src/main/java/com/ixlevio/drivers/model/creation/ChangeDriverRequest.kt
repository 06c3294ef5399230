package com.ixlevio.drivers.model.creation

import com.google.gson.annotations.SerializedName

/**
 * Body of the assign and remove driver requests: the driver to put on, or take off, a vehicle.
 */
class ChangeDriverRequest(
    @SerializedName("driver_id")
    var driverId: Long? = null
)
