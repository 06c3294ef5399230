package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/** Body to add a consigner (company): name, email, phone and the password with its confirmation. */
data class AddConsignerRequest(
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("mobile_number")
    val mobileNumber: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("confirm_password")
    val confirmPassword: String?
) : AddEntityRequestModel()
