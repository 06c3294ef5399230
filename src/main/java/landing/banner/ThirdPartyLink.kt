/*
 * The "data" array becomes dataList. success and every link field are nullable, so a missing key
 * yields null.
 */
package landing.banner

import com.google.gson.annotations.SerializedName

/** The extra overflow-menu links the server offers. */
data class ThirdPartyLink(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("data") val dataList: List<LinkData>? = null
) {
    /**
     * A data class, so two links with the same name and url are equal.
     */
    data class LinkData(
        @SerializedName("name") val name: String? = null,
        @SerializedName("url") val url: String? = null
    )
}
