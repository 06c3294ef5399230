/*
 * Gson fills the private fields from the wallet JSON through the implicit no-argument constructor,
 * and only getters expose them, so a parsed Wallet is read-only. Keys missing from the JSON keep
 * Java defaults: balances 0.0, null for lastTxnTs and walletMeta, and transactionType 0, which
 * reads as a debit.
 */
package com.ixlevio.landing.dashboard.model.wallet;

import com.google.gson.annotations.SerializedName;

import app.core.cache.CacheItem;

/**
 * Model of a wallet shown on the dashboard: its type (which also keys it), balance, last
 * transaction (amount, time in epoch milliseconds, and transactionType 0 for a debit) and
 * meta data about the balance.
 */
public class Wallet extends CacheItem {

    @SerializedName("type")
    private String type;
    @SerializedName("balance")
    private double balance;
    @SerializedName("last_txn_amount")
    private double lastTxnAmount;
    /**
     * This is boxed so that it can hold null when no timestamp is sent. Unboxing it into a long
     * without a null check throws NullPointerException.
     */
    @SerializedName("last_txn_ts")
    private Long lastTxnTs;
    @SerializedName("transaction_type")
    private int transactionType;
    @SerializedName("wallet_meta")
    private WalletMeta walletMeta;

    /** Wallets are loaded and kept by their type. */
    @Override
    public String getUniqueId() {
        return type;
    }

    public String getType() {
        return type;
    }

    public double getBalance() {
        return balance;
    }

    public double getLastTxnAmount() {
        return lastTxnAmount;
    }

    public Long getLastTxnTs() {
        return lastTxnTs;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public WalletMeta getWalletMeta() {
        return walletMeta;
    }
}
