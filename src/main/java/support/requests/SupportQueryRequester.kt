/*
 * Sends a SupportRequestModel asynchronously through HttpApiService, with a new
 * SupportQueryCallback per call that reports the result on EventBus.
 */
package support.requests

import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.support.model.SupportRequestModel

class SupportQueryRequester(private val httpApiService: HttpApiService) {

    fun sendSupportQuery(jsonObject: SupportRequestModel) {
        val requestCall = httpApiService.sendUserSupportQueryToServer(jsonObject)
        val supportQueryCallback = SupportQueryCallback()
        requestCall.enqueue(supportQueryCallback)
    }

}
