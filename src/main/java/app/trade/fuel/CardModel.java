/*
 * Holds one card as deserialized by Gson from JSON keys such as number, balance and assigned_to,
 * and lets a list search match it by balance, card number or the number of its assigned vehicle.
 * As a CacheItem it exposes cardId as its unique id. The vehicle match looks up the single
 * assigned vehicle id in the current VehicleFragmentDataManager, so that manager must hold the
 * vehicle for such a match to succeed. equals and hashCode cover the same fields, keeping the two
 * consistent.
 */
package app.trade.fuel;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.cards.model.CardPassbook;
import com.ixlevio.landing.cardfragment.model.ActionInProgress;

import app.core.cache.CacheItem;
import app.common.ErrorReporter;
import ui.base.Searchable;
import app.vehicle.manager.VehicleFragmentDataManager;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

public class CardModel extends CacheItem implements Searchable {

  public ActionInProgress getActionInProgress() {
    return actionInProgress;
  }

  @SerializedName(value = "id")
  private Long cardId;

  @SerializedName(value = "number")
  private String cardNumber;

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
   * Despite the plural name, assigned_to maps to one vehicle id, or null when absent.
   */
  @SerializedName(value = "assigned_to")
  private Long vehicleIdList;

  @SerializedName(value = "notifying_msisdn")
  private String notifyingNumber;

  @SerializedName(value = "passbook")
  private CardPassbook cardPassbook;

  @SerializedName(value = "action_in_progress")
  private ActionInProgress actionInProgress;

  /**
   * cardId must be set; a null id makes toString throw a NullPointerException.
   */
  @Override public String getUniqueId() {
    return cardId.toString();
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public int getCardType() {
    return cardType;
  }

  public Long getLastTxnTs() {
    return lastTxnTs;
  }

  public double getBalance() {
    return balance;
  }

  public int getState() {
    return state;
  }

  public Long getVehicleIdList() {
    return vehicleIdList;
  }

  public String getNotifyingNumber() {
    return notifyingNumber;
  }

  public boolean isBlocked() {
    return blocked;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setCardId(Long cardId) {
    this.cardId = cardId;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public void setCardType(int cardType) {
    this.cardType = cardType;
  }

  public void setCreatedTs(Long createdTs) {
    this.createdTs = createdTs;
  }

  public void setLastTxnTs(Long lastTxnTs) {
    this.lastTxnTs = lastTxnTs;
  }

  public void setLastTxnAmount(double lastTxnAmount) {
    this.lastTxnAmount = lastTxnAmount;
  }

  public void setTransactionLimit(Long transactionLimit) {
    this.transactionLimit = transactionLimit;
  }

  public void setBlocked(boolean blocked) {
    this.blocked = blocked;
  }

  public void setBalance(double balance) {
    this.balance = balance;
  }

  public void setVehicleIdList(Long vehicleIdList) {
    this.vehicleIdList = vehicleIdList;
  }

  public void setActionInProgress(ActionInProgress actionInProgress) {
    this.actionInProgress = actionInProgress;
  }

  public void setNotifyingNumber(String notifyingNumber) {
    this.notifyingNumber = notifyingNumber;
  }

  public void setCardPassbook(CardPassbook cardPassbook) {
    this.cardPassbook = cardPassbook;
  }

  /**
   * Only types 1 and 3 count as prepaid; e.g. type 2 returns false.
   */
  public boolean isPrepaidCard() {
    return this.getCardType() == 1 || this.getCardType() == 3;
  }

  /**
   * Lowercases the card number but not the argument, so callers pass an already lowercased value,
   * as doesSearchPresent does; a null cardNumber throws.
   */
  public final boolean doesCardNumberMatches(String searchValue) {
    return cardNumber.toLowerCase().contains(searchValue);
  }

  /**
   * Matches against the double's Java text form; e.g. a balance of 1500.0 gives "1500.0", so "500"
   * and "1500.0" match but "1500.00" does not.
   */
  public final boolean doesBalanceMatches(String searchValue) {
    return String.valueOf(balance).contains(searchValue);
  }

  /**
   * Reports the missing vehicle and returns false when the id is null or the manager has no
   * vehicle for it; otherwise matches a lowercase substring of the vehicle number.
   */
  public final boolean doesVehicleNumberMatches(String searchValue) {
    VehicleFragmentDataManager vehicleManager =
        VehicleFragmentDataManager.Companion.getCurrentInstance();
    Vehicle vehicle = vehicleManager.getVehicleById(vehicleIdList);
    if (vehicleIdList == null || vehicle == null) {
      ErrorReporter.reportVehicleNotFound(String.valueOf(vehicleIdList));
      return false;
    } else {
      return vehicle.getVehicleNumber().toLowerCase().contains(searchValue);
    }
  }

  /**
   * Lowercases once, then tries balance, card number and vehicle number in that order; the ||
   * short-circuits, so the vehicle lookup, and any error report, happens only when the first two
   * fail. E.g. search "AB" becomes "ab" and matches card number "xab12".
   */
  @Override public boolean doesSearchPresent(String searchValue) {
    String searchValueInLowerCase = searchValue.toLowerCase();
    return doesBalanceMatches(searchValueInLowerCase)
        || doesCardNumberMatches(searchValueInLowerCase)
        || doesVehicleNumberMatches(searchValueInLowerCase);
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CardModel cardModel = (CardModel) o;

    if (cardType != cardModel.cardType) return false;
    // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
    // hashCode hashing doubles by their bit patterns.
    if (Double.compare(cardModel.lastTxnAmount, lastTxnAmount) != 0) return false;
    if (state != cardModel.state) return false;
    if (blocked != cardModel.blocked) return false;
    if (Double.compare(cardModel.balance, balance) != 0) return false;
    if (cardId != null ? !cardId.equals(cardModel.cardId) : cardModel.cardId != null) {
      return false;
    }
    if (cardNumber != null ? !cardNumber.equals(cardModel.cardNumber)
        : cardModel.cardNumber != null) {
      return false;
    }
    if (createdTs != null ? !createdTs.equals(cardModel.createdTs) : cardModel.createdTs != null) {
      return false;
    }
    if (lastTxnTs != null ? !lastTxnTs.equals(cardModel.lastTxnTs)
        : cardModel.lastTxnTs != null) {
      return false;
    }
    if (transactionLimit != null ? !transactionLimit.equals(cardModel.transactionLimit)
        : cardModel.transactionLimit != null) {
      return false;
    }
    if (vehicleIdList != null ? !vehicleIdList.equals(cardModel.vehicleIdList)
        : cardModel.vehicleIdList != null) {
      return false;
    }
    if (notifyingNumber != null ? !notifyingNumber.equals(cardModel.notifyingNumber)
        : cardModel.notifyingNumber != null) {
      return false;
    }
    if (cardPassbook != null ? !cardPassbook.equals(cardModel.cardPassbook)
        : cardModel.cardPassbook != null) {
      return false;
    }
    return actionInProgress != null ? actionInProgress.equals(cardModel.actionInProgress)
        : cardModel.actionInProgress == null;
  }

  @Override public int hashCode() {
    int result;
    long temp;
    // Folds the same fields as equals with the 31 multiplier; each double becomes its 64-bit
    // pattern with the high and low halves XORed into an int.
    result = cardId != null ? cardId.hashCode() : 0;
    result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
    result = 31 * result + cardType;
    result = 31 * result + (createdTs != null ? createdTs.hashCode() : 0);
    result = 31 * result + (lastTxnTs != null ? lastTxnTs.hashCode() : 0);
    temp = Double.doubleToLongBits(lastTxnAmount);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + state;
    result = 31 * result + (blocked ? 1 : 0);
    result = 31 * result + (transactionLimit != null ? transactionLimit.hashCode() : 0);
    temp = Double.doubleToLongBits(balance);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (vehicleIdList != null ? vehicleIdList.hashCode() : 0);
    result = 31 * result + (notifyingNumber != null ? notifyingNumber.hashCode() : 0);
    result = 31 * result + (cardPassbook != null ? cardPassbook.hashCode() : 0);
    result = 31 * result + (actionInProgress != null ? actionInProgress.hashCode() : 0);
    return result;
  }
}
