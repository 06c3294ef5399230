/*
 * Sends add and update requests for a delivery address through the injected TaltazoHttpApiService
 * and hands back the service's LiveData for the screen to observe. Each call first sets showLoader
 * to true; nothing here sets it back, so the observer must clear it when the result arrives.
 */
package com.ixlevio.taltazo_new.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import app.taltazo.request.DeliveryAddressRequest
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo_new.model.DeliveryAddressModel
import javax.inject.Inject

/**
 * Add or edit one delivery address of a taltazo order.
 */
class AddDeliveryAddressViewModel : ViewModel() {
    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService

    val showLoader = MutableLiveData<Boolean>()
    /** The last add or update result. */
    val updateAddress = MutableLiveData<Resource<DeliveryAddressModel>>()

    init {
        // Fills taltazoHttpApiService; it must run before either request method touches that
        // lateinit field.
        ServiceLocator.getInstance().buildNetworkComponent().injectDeliveryAddress(this)
    }

    @Suppress("UNCHECKED_CAST")
    fun addAddressLiveData(request: DeliveryAddressRequest): LiveData<Resource<DeliveryAddressModel>> {
        showLoader.value = true
        return taltazoHttpApiService.addAddress(request) as LiveData<Resource<DeliveryAddressModel>>
    }

    @Suppress("UNCHECKED_CAST")
    fun updateAddressLiveData(request: DeliveryAddressRequest, addressId: Int): LiveData<Resource<DeliveryAddressModel>> {
        showLoader.value = true
        return taltazoHttpApiService.updateAddress(request, addressId) as LiveData<Resource<DeliveryAddressModel>>
    }
}
