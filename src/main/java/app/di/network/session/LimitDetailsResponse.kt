/*
 * Holds the limit-details reply that LimitDetailsCallback posts as a LimitEvent payload: name,
 * amount, success and the list of transactions.
 */
package app.di.network.session

import com.google.gson.annotations.SerializedName
import com.ixlevio.wallet.model.NewPassbookData

data class LimitDetailsResponse(
	@SerializedName("success") val success: String = "",
	@SerializedName("name") val name: String = "",
	@SerializedName("amount") val amount: Float? = -1f,
	@SerializedName("transactions") val transactions: List<NewPassbookData>? = null
)
