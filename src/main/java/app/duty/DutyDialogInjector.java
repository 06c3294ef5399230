/*
 * Sets the dutyService field of a DutyDialog to a value from the stored provider, either via
 * injectMembers or by calling the static helper directly.
 */
package app.duty;

import dagger.MembersInjector;

public final class DutyDialogInjector implements MembersInjector<DutyDialog> {
  private final javax.inject.Provider<DutyService> dutyServiceProvider;

  public DutyDialogInjector(javax.inject.Provider<DutyService> dutyServiceProvider) {
    this.dutyServiceProvider = dutyServiceProvider;
  }

  public static void injectDutyService(DutyDialog instance, DutyService dutyService) {
    instance.dutyService = dutyService;
  }

  @Override
  public void injectMembers(DutyDialog instance) {
    injectDutyService(instance, dutyServiceProvider.get());
  }
}
