/*
 * Parses one orderable vehicle class; is_private decides its group in
 * TaltazoVehicleClassFragmentViewModel.refreshAdapter, and CostBreakupModel.getTotalString turns
 * its price parts into one text.
 */
package com.ixlevio.taltazo_new.model

import com.google.gson.annotations.SerializedName

/**
 * A vehicle class of the NPCI toll-tag scheme that a taltazo can be ordered for, with its price.
 */
data class NPCIClassModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image_url")
    val image_url: String? = null,
    @SerializedName("is_private")
    val is_private: Boolean? = null,
    @SerializedName("cost_breakup")
    val cost_breakup: CostBreakupModel? = null
)

/**
 * Price parts of a taltazo order, in rupees.
 */
data class CostBreakupModel(
    @SerializedName("tag_issuance_fee")
    val tag_issuance_fee: Double? = null,
    @SerializedName("gst_on_tag_issuance_fee")
    val gst_on_tag_issuance_fee: Double? = null,
    @SerializedName("delivery_charges")
    val delivery_charges: Double? = null
) {
    /** Sum of the parts; a missing part counts as 0. Whole amounts are shown without decimals. */
    fun getTotalString(): String {
        // All three parts null gives 0.0, shown as "0".
        val total = (tag_issuance_fee ?: 0.0) + (gst_on_tag_issuance_fee ?: 0.0) + (delivery_charges ?: 0.0)
        // 100 + 18 + 0 gives 118.0, shown as "118"; 100 + 18 + 49.5 gives 167.5, shown as
        // "167.50".
        return if (total % 1.0 == 0.0) total.toLong().toString() else String.format("%.2f", total)
    }
}
