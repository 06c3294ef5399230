package com.ixlevio.language.Model

import com.google.gson.annotations.SerializedName

/**
 * Body of PUT api/v1/user/language: the app's language code.
 */
class UserLanguageModel(
    @SerializedName("language")
    var language: String?
)
