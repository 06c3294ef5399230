/*
 * Holds three LiveData for the cards tab and a mediator that relays the banner fetch. init injects
 * the HTTP service and builds the button text from app_name, so the service is ready before any
 * fetch. Each fetch result updates the mediator and, when it carries a value, the banner and
 * campaign LiveData.
 */
package com.ixlevio.landing.cardfragment.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import app.map.marker.UserSession
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.model.Campaign
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo.model.TaltazoBannerCampaignModel
import javax.inject.Inject

/**
 * The cards tab: the buy-taltazo button text, and the taltazo banner and campaign, which a fetch
 * fills while the returned LiveData is observed.
 */
class CardListFragmentViewModel : ViewModel() {

    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService

    val buyTaltazoCopyLiveData = MutableLiveData<String>()
    val taltazoBannerLiveData = MutableLiveData<TaltazoBannerCampaignModel.Banner>()
    val taltazoCampaignLiveData = MutableLiveData<Campaign?>()
    private val bannerCampaignData = MediatorLiveData<Resource<TaltazoBannerCampaignModel>>()
    private var bannerSource: LiveData<Resource<TaltazoBannerCampaignModel>>? = null

    init {
        ServiceLocator.getInstance().buildNetworkComponent().injectCardList(this)
        val context = LocoApplication.getInstance()
        buyTaltazoCopyLiveData.value = context.getString(
            R.string.buy_app_name_taltazo_text, context.getString(R.string.app_name)
        )
    }

    fun fetchTaltazoBannerCampaignData(): LiveData<Resource<TaltazoBannerCampaignModel>> {
        // The previous fetch's source is removed first. A repeated call then leaves only one
        // source feeding the mediator, and an older fetch cannot overwrite a newer result.
        bannerSource?.let { bannerCampaignData.removeSource(it) }
        val source = taltazoHttpApiService.fetchTaltazoBannerData()
        bannerSource = source
        bannerCampaignData.addSource(source) { resource ->
            bannerCampaignData.value = resource
            resource?.value?.let { model ->
                model.banner?.let { taltazoBannerLiveData.value = it }
                taltazoCampaignLiveData.value = model.campaign
            }
        }
        return bannerCampaignData
    }

    /** The user's KYC review status code, as stored at sign-in. */
    fun getKycStatus(): String? = UserSession.getKycStatus().toString()
}
