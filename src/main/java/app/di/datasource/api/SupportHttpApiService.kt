/*
 * Each request builds a new SupportQueryRequester on the shared HttpApiService, so nothing carries
 * over between requests, and the method returns nothing.
 */
package app.di.datasource.api

import com.ixlevio.network.http.service.HttpApiService
import com.ixlevio.support.model.SupportRequestModel
import support.requests.SupportQueryRequester

/**
 * Support-desk requests for the support screen. The outcome arrives only as a SupportEvent on the
 * event bus (posted by SupportQueryCallback), never as a return value.
 */
class SupportHttpApiService(private val httpApiService: HttpApiService) {

    fun postSupportRequest(request: SupportRequestModel) {
        SupportQueryRequester(httpApiService).sendSupportQuery(request)
    }
}
