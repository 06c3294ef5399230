package com.ixlevio.reportIssue.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of an issue type the user can report for a vehicle: its id and display name.
 */
data class SelectIssuesModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName(value = "name", alternate = ["title"])
    val name: String? = null
)
