/*
 * Mutable request body filled field by field; every property starts null, so a caller sets only
 * the values it has before Gson writes the body under the serialized names.
 */
package com.ixlevio.drivers.model.creation

import com.google.gson.annotations.SerializedName

/**
 * Body of the create and update driver requests; the license fields come from a verified driving
 * license, with dates in epoch seconds.
 */
class DriverCreateRequest {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("phone_number")
    var phoneNumber: String? = null
    /**
     * The driver's country code travels apart from phoneNumber, as the guarantor's does.
     */
    @SerializedName("driver_country_code")
    var driverCountryCode: String? = null
    @SerializedName("guarantor_name")
    var guarantorName: String? = null
    @SerializedName("guarantor_phone_number")
    var guarantorPhoneNumber: String? = null
    @SerializedName("guarantor_country_code")
    var guarantorCountryCode: String? = null
    @SerializedName("license_number")
    var licenseNumber: String? = null
    /**
     * Sent under the key assigned_to: the vehicle the driver is put on.
     */
    @SerializedName("assigned_to")
    var vehicleId: Long? = null
    @SerializedName("license_status")
    var licenseStatus: String? = null
    @SerializedName("last_used_place")
    var lastUsedPlace: String? = null
    @SerializedName("license_issue_date")
    var licenseIssueDate: Long? = null
    @SerializedName("license_valid_from")
    var licenseValidFrom: Long? = null
    @SerializedName("license_valid_upto")
    var licenseValidUpto: Long? = null
    /**
     * Date of birth, in the same unit as the license dates.
     */
    @SerializedName("dob")
    var dob: Long? = null
}
