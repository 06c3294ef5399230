/*
 * Gson maps the JSON keys vehicles, prepaid_cards, fastags and wallet onto four fields, which
 * plain getters and setters expose. A key missing from the response leaves its field null, so
 * callers have to handle null lists and a null vehicle model.
 */
package com.ixlevio.initlializer.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.landing.dashboard.model.wallet.Wallet;
import com.ixlevio.taltazo.model.TaltaZo;

import java.util.List;

import app.taltazo.ui.CardItem;

/**
 * The app's initial data: vehicle counts, prepaid cards, toll tags and wallets, loaded at start
 * and cached in the local database.
 */
public class InitialDataModel {

    @SerializedName("vehicles")
    private VehicleSuperModel vehicleSuperModel;

    @SerializedName("prepaid_cards")
    private List<CardItem> prepaidCards;

    /**
     * The fastags key fills the list of toll tags, as TaltaZo items.
     */
    @SerializedName("fastags")
    private List<TaltaZo> fasTags;

    /**
     * wallet holds a list even though its key is singular.
     */
    @SerializedName("wallet")
    private List<Wallet> wallet;

    public VehicleSuperModel getVehicleSuperModel() {
        return vehicleSuperModel;
    }

    public void setVehicleSuperModel(VehicleSuperModel vehicleSuperModel) {
        this.vehicleSuperModel = vehicleSuperModel;
    }

    public List<CardItem> getPrepaidCards() {
        return prepaidCards;
    }

    public void setPrepaidCards(List<CardItem> prepaidCards) {
        this.prepaidCards = prepaidCards;
    }

    public List<TaltaZo> getFasTags() {
        return fasTags;
    }

    public void setFasTags(List<TaltaZo> fasTags) {
        this.fasTags = fasTags;
    }

    public List<Wallet> getWallet() {
        return wallet;
    }

    public void setWallet(List<Wallet> wallet) {
        this.wallet = wallet;
    }
}
