package app.update;

import dagger.MembersInjector;

public final class UpdateDialogInjector implements MembersInjector<AppUpdateChecker> {
    /**
     * Sets the field named activity to the checker instance.
     */
    public static void injectUpdater(AppUpdateChecker updateDialog, AppUpdateChecker2 appUpdateChecker) {
        updateDialog.activity = appUpdateChecker;
    }
}
