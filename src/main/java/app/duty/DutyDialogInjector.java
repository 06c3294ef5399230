package app.duty;

import dagger.MembersInjector;

/**
 * Members injector for DutyDialog; called from its constructor through the network component.
 */
public final class DutyDialogInjector implements MembersInjector<DutyDialog> {
  public static void injectDutyService(DutyDialog instance, DutyService dutyService) {
    instance.dutyService = dutyService;
  }
}
