/*
 * Builds a CardModel from a CardConfig by passing fifteen getters to the matching setters; the
 * config's getId becomes the card id. A field added to CardConfig is not carried over unless a
 * line is added here.
 */
package app.taltazo.ui;

import app.trade.fuel.CardModel;

import com.ixlevio.landing.cardfragment.model.CardConfig;

public class CardItem extends CardModel {

    public CardItem(CardConfig cardconfig) {
        setCardId(cardconfig.getId());
        setDataExpiryTime(cardconfig.getDataExpiryTime());
        setActionInProgress(cardconfig.getActionInProgress());
        setBalance(cardconfig.getBalance());
        setBlocked(cardconfig.isBlocked());
        setCardNumber(cardconfig.getCardNumber());
        setCardPassbook(cardconfig.getCardPassbook());
        setCardType(cardconfig.getCardType());
        setCreatedTs(cardconfig.getCreatedTs());
        setLastTxnAmount(cardconfig.getLastTxnAmount());
        setLastTxnTs(cardconfig.getLastTxnTs());
        setNotifyingNumber(cardconfig.getNotifyingNumber());
        setState(cardconfig.getState());
        setTransactionLimit(cardconfig.getTransactionLimit());
        setVehicleIdList(cardconfig.getVehicleIdList());
    }

}
