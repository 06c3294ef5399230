/*
 * Gson-filled holder of a wallet's balance state and link data, read only through getters. Every
 * field is a reference type, so any key missing from the JSON comes back as null.
 */
package com.ixlevio.landing.dashboard.model.wallet;

import com.google.gson.annotations.SerializedName;

/**
 * Model of a wallet's balance state: balanceStatus (0 ok, 1 critical, 2 blocked), the minimum
 * account balance, and the query parameter (name and value) to add to its web link.
 */
public class WalletMeta {

    /**
     * Integer rather than int, so null (no status sent) stays distinct from 0. Compare with
     * equals, or unbox only after a null check.
     */
    @SerializedName("balance_status")
    private Integer balanceStatus;
    @SerializedName("mab")
    private String mab;
    @SerializedName("param_name")
    private String paramName;
    @SerializedName("param_value")
    private String paramValue;
    @SerializedName("url")
    private String url;

    public Integer getBalanceStatus() {
        return balanceStatus;
    }

    public String getMab() {
        return mab;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    /** The wallet's web link that the parameter is added to. */
    public String getUrl() {
        return url;
    }
}
