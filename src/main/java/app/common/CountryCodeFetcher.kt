/*
 * Enqueues the country-code request, whose result CountryCodeCallback posts on EventBus.
 */
package app.common

import com.ixlevio.network.http.service.HttpApiService

class CountryCodeFetcher(var apiService: HttpApiService) {

    fun fetchCountryCodes() {
        apiService.getCountryCodes().enqueue(CountryCodeCallback())
    }
}
