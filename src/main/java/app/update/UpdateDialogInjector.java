/*
 * Injects an AppUpdateChecker with an AppUpdateChecker2 from the held provider.
 */
package app.update;

import dagger.MembersInjector;

public final class UpdateDialogInjector implements MembersInjector<AppUpdateChecker> {
  private final javax.inject.Provider<AppUpdateChecker2> updaterProvider;

  public UpdateDialogInjector(javax.inject.Provider<AppUpdateChecker2> updaterProvider) {
    this.updaterProvider = updaterProvider;
  }

    /**
     * Unlike the field-assigning injectors, this one hands the instance to the target's
     * setActivity method rather than writing a field.
     */
    public static void injectUpdater(AppUpdateChecker updateDialog, AppUpdateChecker2 appUpdateChecker) {
        updateDialog.setActivity(appUpdateChecker);
    }

  @Override
  public void injectMembers(AppUpdateChecker instance) {
    injectUpdater(instance, updaterProvider.get());
  }
}
