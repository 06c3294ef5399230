/*
 * Loads the saved delivery addresses and the vehicle's existing application through
 * TaltazoHttpApiService, and sends the order as a multipart request. Address taps in
 * deliveryAddressAdapter go to selectedDeliveryAddressLiveData and edit taps to
 * editIconClickedLiveData. sendTaltazoApplication picks between a new application and an update
 * from hasExistingApplication.
 */
package com.ixlevio.taltazo_new.viewmodels

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.Resource
import app.di2.ServiceLocator
import app.map.marker.FilePartFactory
import app.taltazo.adapter.DeliveryAddressAdapter
import app.ui.view.toRequestBody
import com.ixlevio.reportIssue.models.Attachment
import com.ixlevio.taltazo.TaltazoHttpApiService
import com.ixlevio.taltazo_new.model.DeliveryAddressModel
import com.ixlevio.taltazo_new.model.TaltazoApplicationResponse
import com.ixlevio.taltazo_new.model.TaltazoVehicleApplicationStatusModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import javax.inject.Inject

/**
 * Vehicle details step of a taltazo order: vehicle number, RC images and delivery address, then
 * the order itself (a new application, or an update of the one the vehicle already has).
 */
class TaltazoVehicleDetailsFragmentViewModel : ViewModel() {
    @Inject
    lateinit var taltazoHttpApiService: TaltazoHttpApiService

    val showLoader = MutableLiveData<Boolean>()
    val taltazoVehicleErrorMessageLiveData = MutableLiveData<String>()
    val selectedDeliveryAddressLiveData = MutableLiveData<DeliveryAddressModel?>()
    /** True when the edit icon of the selected address is tapped. */
    val editIconClickedLiveData = MutableLiveData<Boolean>()

    val deliveryAddressAdapter = DeliveryAddressAdapter(
        mutableListOf(),
        { selectedDeliveryAddressLiveData.value = it },
        { editIconClickedLiveData.value = it }
    )

    init {
        // Fills taltazoHttpApiService before any request method can run.
        ServiceLocator.getInstance().buildNetworkComponent().injectTaltazoVehicleDetails(this)
    }

    fun refreshAdapter(addresses: List<DeliveryAddressModel>) {
        deliveryAddressAdapter.setItems(addresses.toMutableList())
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchAddressList(): LiveData<Resource<List<DeliveryAddressModel>>> {
        // Set true before each fetch and never cleared here; the observer must hide the loader.
        showLoader.value = true
        return taltazoHttpApiService.getAddressList() as LiveData<Resource<List<DeliveryAddressModel>>>
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchTaltazoVehicleApplicationStatus(vehicleNumber: String): LiveData<Resource<TaltazoVehicleApplicationStatusModel>> {
        showLoader.value = true
        return taltazoHttpApiService.getTaltazoApplicationStatus(vehicleNumber)
            as LiveData<Resource<TaltazoVehicleApplicationStatusModel>>
    }

    /**
     * Sends the order. Only locally picked images are uploaded; images already on the server
     * (web URLs) stay, unless listed in deletedImages (image id to url), which an update removes.
     */
    @Suppress("UNCHECKED_CAST")
    fun sendTaltazoApplication(
        vehicleNumber: String,
        addressId: Int?,
        vehicleClassId: Int?,
        attachments: List<Attachment>,
        deletedImages: Map<String, String>,
        hasExistingApplication: Boolean
    ): LiveData<Resource<TaltazoApplicationResponse>> {
        // Text parts: vehicle_number always, the address and class ids only when not null, so a
        // missing id is left out rather than sent empty.
        val partMap = HashMap<String, RequestBody>().apply {
            put("vehicle_number", vehicleNumber.toRequestBody())
            addressId?.let { put("delivery_address_id", it.toString().toRequestBody()) }
            vehicleClassId?.let { put("npci_class_id", it.toString().toRequestBody()) }
        }
        val imageParts = ArrayList<MultipartBody.Part?>()
        attachments.forEach { attachment ->
            val uri = attachment.uri ?: return@forEach
            // A web URL means the image is already on the server, so it is not sent again; any
            // other uri is read as a local file and added as an rc_images part.
            if (!Patterns.WEB_URL.matcher(uri).matches()) {
                imageParts.add(FilePartFactory.createFilePart("rc_images", Uri.parse(uri)))
            }
        }
        // Only an update sends deletions; a new application ignores deletedImages.
        val result = if (hasExistingApplication) {
            // Only the image ids are sent: {"12" to url} becomes one delete_rc_images=12 form
            // field; the URLs are not used here.
            val deleteParts = deletedImages.keys.map { MultipartBody.Part.createFormData("delete_rc_images", it) }
            taltazoHttpApiService.updateTaltazoApplication(partMap, deleteParts, imageParts)
        } else {
            taltazoHttpApiService.postTaltazoApplication(partMap, imageParts)
        }
        // Unchecked cast of whichever LiveData the service returned.
        return result as LiveData<Resource<TaltazoApplicationResponse>>
    }
}
