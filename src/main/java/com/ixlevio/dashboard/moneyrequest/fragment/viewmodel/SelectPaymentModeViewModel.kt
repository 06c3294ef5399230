/*
 * Calls the fee API for an amount and publishes the parsed body on convenienceFeeLiveData for the
 * screen to observe.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.di2.ServiceLocator
import app.network.callback.RetryingCallback
import app.repo.inject.DashboardRepository
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Response

/** Payment-mode screen: loads the convenience fees and payment methods for an amount. */
class SelectPaymentModeViewModel : ViewModel() {

    @Inject
    lateinit var dashboardRepository: DashboardRepository

    /**
     * Holds only the latest reply, so a reply for a newer amount replaces an older one.
     */
    val convenienceFeeLiveData = MutableLiveData<ConvenienceFeeResponse>()

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectSelectPaymentMode(this)
    }

    /** A failed call or an empty body leaves the live data unset. */
    fun getConvenienceFeeData(amount: Long) {
        dashboardRepository.apiService.getConvenienceFeeData(amount)
            .enqueue(object : RetryingCallback<ConvenienceFeeResponse>() {
                override fun handleSuccess(call: Call<ConvenienceFeeResponse>, response: Response<ConvenienceFeeResponse>) {
                    // postValue works from any thread the callback runs on. If two replies land
                    // before the main thread runs, observers see only the last one.
                    response.body()?.let { convenienceFeeLiveData.postValue(it) }
                }

                override fun handleFailure(call: Call<ConvenienceFeeResponse>, t: Throwable) {}
            })
    }
}
