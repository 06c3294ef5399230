/*
 * Holds the transaction list of one passbook response, which Gson fills from the "transactions"
 * key. Its value equality over that list makes two responses with the same transactions compare
 * equal.
 */
package com.ixlevio.cards.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.landing.cardfragment.model.CardTransaction;

import java.util.List;
import java.util.Objects;

/**
 * Gson model of a page of a prepaid card's passbook: its transactions.
 */
public class CardPassbook {
    @SerializedName("transactions")
    private List<CardTransaction> cardTransactionList;

    public List<CardTransaction> getCardTransactionList() {
        return cardTransactionList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Two passbooks whose lists are both null are equal, and hashCode gives 0 for a null list,
        // in line with equals.
        return Objects.equals(cardTransactionList, ((CardPassbook) o).cardTransactionList);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(cardTransactionList);
    }
}
