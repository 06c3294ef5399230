/*
 * Fleet upload body, which Gson writes as fleet_type and fleet_size.
 */
package fleet.model

import com.google.gson.annotations.SerializedName

data class FleetModel(
    @SerializedName("fleet_type") val fleetType: Int,
    @SerializedName("fleet_size") val fleetSize: Int
)
