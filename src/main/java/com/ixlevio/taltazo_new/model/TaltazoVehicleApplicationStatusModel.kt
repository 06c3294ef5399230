package com.ixlevio.taltazo_new.model

import com.google.gson.annotations.SerializedName

/**
 * The taltazo application already made for a vehicle number: its status, vehicle class, delivery
 * address and the RC images sent with it.
 */
data class TaltazoVehicleApplicationStatusModel(
    @SerializedName("vehicle_number")
    val vehicleNumber: String? = null,
    @SerializedName("taltazo_status")
    val taltazoStatus: Int? = null,
    @SerializedName("npci_class")
    val npciClassModel: NPCIClassModel? = null,
    @SerializedName("delivery_address")
    val deliveryAddress: DeliveryAddressModel? = null,
    @SerializedName("rc_images")
    val rcImageList: List<RcImageModel>? = null
)

/** One RC image stored with an application. */
data class RcImageModel(
    @SerializedName("image_id")
    val imageId: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null
)
