/*
 * Starts the fleet upload asynchronously; its result arrives later as a FleetUploadEvent from
 * FleetUploadCallback.
 */
package fleet.upload

import com.ixlevio.network.http.service.HttpApiService
import fleet.model.FleetModel

class FleetUploadService(private val httpApiService: HttpApiService) {

    fun uploadFleet(fleetModel: FleetModel) =
        httpApiService.uploadFleetOnboardData(fleetModel).enqueue(FleetUploadCallback())
}
