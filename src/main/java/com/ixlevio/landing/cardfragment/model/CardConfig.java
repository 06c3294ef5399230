/*
 * Read-only Gson model of a prepaid card: the fields are filled from the JSON keys in the
 * annotations and exposed only through getters. As a CacheItem it is keyed by getUniqueId, which
 * is the id as a string.
 */
package com.ixlevio.landing.cardfragment.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.cards.model.CardPassbook;

import app.core.cache.CacheItem;

/**
 * Gson model of a prepaid card as the card list returns it; CardItem copies it field by field.
 */
public class CardConfig extends CacheItem {

  @SerializedName(value = "id")
  private Long id;

  @SerializedName(value = "number")
  private String cardNumber;

  /**
   * type, state, blocked, balance and the last transaction amount are primitives, so a missing key
   * reads as 0 or false. The boxed Long fields read as null instead.
   */
  @SerializedName(value = "type")
  private int cardType;

  @SerializedName(value = "created_at")
  private Long createdTs;

  @SerializedName(value = "last_transaction_ts")
  private Long lastTxnTs;

  @SerializedName(value = "last_transaction_amount")
  private double lastTxnAmount;

  @SerializedName(value = "state")
  private int state;

  @SerializedName(value = "blocked")
  private boolean blocked;

  @SerializedName(value = "transaction_limits")
  private Long transactionLimit;

  @SerializedName(value = "balance")
  private double balance;

  /**
   * assigned_to holds a single vehicle id, whatever the field's name says; PrepaidCardViewHolder
   * looks the vehicle up by it.
   */
  @SerializedName(value = "assigned_to")
  private Long vehicleIdList;

  @SerializedName(value = "notifying_msisdn")
  private String notifyingNumber;

  @SerializedName(value = "passbook")
  private CardPassbook cardPassbook;

  @SerializedName(value = "action_in_progress")
  private ActionInProgress actionInProgress;

  @Override
  public String getUniqueId() {
    // id 42 gives "42", and a card without an id has a null unique id.
    return id == null ? null : String.valueOf(id);
  }

  public Long getId() { return id; }

  public String getCardNumber() { return cardNumber; }

  public int getCardType() { return cardType; }

  public Long getCreatedTs() { return createdTs; }

  public Long getLastTxnTs() { return lastTxnTs; }

  public double getLastTxnAmount() { return lastTxnAmount; }

  public int getState() { return state; }

  public boolean isBlocked() { return blocked; }

  public Long getTransactionLimit() { return transactionLimit; }

  public double getBalance() { return balance; }

  public Long getVehicleIdList() { return vehicleIdList; }

  public String getNotifyingNumber() { return notifyingNumber; }

  public CardPassbook getCardPassbook() { return cardPassbook; }

  public ActionInProgress getActionInProgress() { return actionInProgress; }
}
