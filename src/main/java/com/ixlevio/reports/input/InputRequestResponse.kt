/*
 * Gson model of an input report reply; the data list stays null when its key is absent.
 */
package com.ixlevio.reports.input

import app.injection.inputreport.InputRequestResponseData
import com.google.gson.annotations.SerializedName

class InputRequestResponse {
    @SerializedName("data")
    var inputRequestResponseDataList: List<InputRequestResponseData>? = null

    @SerializedName("input_type")
    var type: String? = null
}
