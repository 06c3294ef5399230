/*
 * Carries a fuel fetch result key and payload, passed unchanged to AppException.
 */
package app.trade.fuel;

import app.error.AppException;

public class FuelResponseEvent extends AppException {

  public FuelResponseEvent(String message, Object arguments) {
    super(message, arguments);
  }

}
