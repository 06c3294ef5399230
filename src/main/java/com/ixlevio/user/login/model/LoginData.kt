/*
 * Gson-mapped login reply; user and error both stay null when the JSON omits them.
 */
package com.ixlevio.user.login.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UserDataResponse

class LoginData {

    @SerializedName("user")
    var user: UserDataResponse? = null

    @SerializedName("error")
    var error: String? = null
}
