/*
 * Gson-mapped fuel price payload whose snake_case JSON keys fill nullable fields, so any key
 * missing from the JSON leaves its field null.
 */
package app.fuel.widget.model

import com.google.gson.annotations.SerializedName

data class FuelPriceResponse(
    @SerializedName("days_ago")
    var daysAgo: Int? = null,
    @SerializedName("petrol_price")
    var petrolPrice: Float? = null,
    @SerializedName("diesel_price")
    var dieselPrice: Float? = null,
    @SerializedName("state_code")
    val stateCode: String? = null
) {
    /**
     * Labels the output as Data rather than the class name, and prints null fields as null.
     */
    override fun toString(): String =
        "Data(daysAgo=$daysAgo, petrolPrice=$petrolPrice, dieselPrice=$dieselPrice, stateCode=$stateCode)"
}
