package com.ixlevio.cards.model

import com.google.gson.annotations.SerializedName

/** An amount to add to or remove from a card, with the user's note. */
data class CardTransactionRequest(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("notes")
    val notes: String
)
