/*
 * Parses the promotion for the taltazo list; its Banner is also what TaltaZo.taltazoBannerModel
 * holds for a banner row. Every field is nullable, so a reply without a banner or campaign leaves
 * them null.
 */
package com.ixlevio.taltazo.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.common.model.Campaign

/**
 * Gson model of the taltazo list's promotion: a banner image with an optional deep link, and a
 * campaign.
 */
data class TaltazoBannerCampaignModel(
    @SerializedName("banner")
    val banner: Banner? = null,
    @SerializedName("campaign")
    val campaign: Campaign? = null
) {
    data class Banner(
        @SerializedName("image_path")
        val image_path: String? = null,
        @SerializedName("deep_link")
        val deep_link: String? = null,
        /** Whether the user may close the banner. */
        @SerializedName("dismissable")
        val dismissable: Boolean? = null
    )
}
