/*
 * View model that packs the form fields into one FormUploadObj and hands it to the injected
 * FormUploader.
 */
package app.requestform

import androidx.lifecycle.ViewModel
import app.vehicletype.upload.FormUploadObj

/** Sends the service request form; the outcome arrives as a FormResponseSuccess event. */
class RequestFormViewModel(private val formUploader: FormUploader) : ViewModel() {

    fun submit(vehicleType: Int?, vehicleCount: Int, requestType: Int?, deliveryLocation: String?) {
        // Null vehicle and request types pass through unchanged.
        formUploader.uploadForm(FormUploadObj(vehicleType, vehicleCount, requestType, deliveryLocation))
    }
}
