package com.ixlevio.dashboard.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the load-money request (a bank transfer told to the company) sent by
 * DashboardRepository.sendFuelTransactionForm: the transfer mode (a TransactionListItem type), its
 * reference number, the transfer date (yyyy-MM-dd) and the amount.
 */
class FuelTransactionDetails(
    @SerializedName("mode") val mode: Int,
    @SerializedName("reference_number") val referenceNumber: String,
    @SerializedName("transacted_date") val transactedDate: String?,
    @SerializedName("amount") val amount: Double
)
