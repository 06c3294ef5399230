package app.duty;

import javax.inject.Provider;

/**
 * Returns a new DutyService on each get, with apiService still null until it is injected
 * separately.
 */
public final class DutyServiceFactory implements Provider<DutyService> {
  @Override
  public DutyService get() {
    return provideInstance();
  }

  public static DutyService provideInstance() {
    return new DutyService();
  }
}
