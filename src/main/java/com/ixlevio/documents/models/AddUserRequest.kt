package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

/** Body to add a user: name, email, phone and the password with its confirmation. */
data class AddUserRequest(
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("mobile")
    val mobile: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("confirm_password")
    val confirmPassword: String?
) : AddEntityRequestModel()
