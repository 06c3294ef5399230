/*
 * Supplies a vehicle id as a Long, read from the given VehicleInfo on every get call rather than
 * cached. getValue returns the primitive value and get boxes it.
 */
package app.injection2;

import javax.inject.Provider;

public final class ValueProvider implements Provider<Long> {
  public final VehicleInfo source;

  public ValueProvider(VehicleInfo source) {
    this.source = source;
  }

  @Override
  public Long get() {
    return getValue(this.source);
  }

  public static ValueProvider create(VehicleInfo source) {
    return new ValueProvider(source);
  }

  public static long getValue(VehicleInfo source) {
    return source.getVehicleId();
  }
}
