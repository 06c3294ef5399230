package app.trade.fuel;

import i.a.a;

/**
 * Returns a new FuelDataManager whose apiService and repository are still null until injected.
 */
public final class FuelDataManagerFactory implements a {
  public static FuelDataManager newInstance() {
    return new FuelDataManager();
  }
}
