package com.ixlevio.cards.model

import android.view.View
import com.google.gson.annotations.SerializedName

/** A new alert number for a card, with the view the change was asked from (not sent). */
data class MobileNumberChangeRequest(
    @SerializedName("notifying_number")
    val mobileNumber: String,
    @Transient
    val selectedView: View?
)
