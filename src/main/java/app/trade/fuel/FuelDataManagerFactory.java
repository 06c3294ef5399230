/*
 * Supplies a new FuelDataManager from every get() call via the static newInstance method; its
 * fields start unset.
 */
package app.trade.fuel;

import javax.inject.Provider;

public final class FuelDataManagerFactory implements Provider {
  public static FuelDataManager newInstance() {
    return new FuelDataManager();
  }

    @Override
    public FuelDataManager get() {
        return newInstance();
    }
}
