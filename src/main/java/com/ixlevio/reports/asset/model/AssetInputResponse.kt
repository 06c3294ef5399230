/*
 * Gson model for one input response: its input_type string and a nullable list of data entries.
 */
package com.ixlevio.reports.asset.model

import app.asset.input.AssetInputResponseData
import com.google.gson.annotations.SerializedName

data class AssetInputResponse(
        @SerializedName("input_type") var type: String? = null,
        @SerializedName("data") var assetInputResponseDataList: List<AssetInputResponseData>? = null
)
