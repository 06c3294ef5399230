/*
 * Upload result whose message is successMessage or failureMessage; the second argument carries the
 * payload.
 */
package fleet.model

import app.error.AppException

class FleetUploadEvent(message: String, cardType: Any) : AppException(message, cardType) {

    companion object {
        val successMessage = "FLEET_UPLOAD_SUCCESS"
        val failureMessage = "FLEET_UPLOAD_FAILURE"
    }
}
