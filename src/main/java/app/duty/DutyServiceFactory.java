package app.duty;

import i.a.Provider;

/**
 * Provider that builds a new DutyService on every get.
 */
public final class DutyServiceFactory implements Provider<DutyService> {
  @Override
  public DutyService get() {
    return provideInstance();
  }

  /**
   * The new instance has no apiService until DutyServiceInjector runs.
   */
  public static DutyService provideInstance() {
    return new DutyService();
  }
}
