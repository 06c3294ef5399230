package app.update;

import g.b_2;

public final class UpdateDialogInjector implements b_2<AppUpdateChecker> {
    /**
     * Sets the field named activity to the checker instance.
     */
    public static void injectUpdater(AppUpdateChecker updateDialog, AppUpdateChecker2 appUpdateChecker) {
        updateDialog.activity = appUpdateChecker;
    }
}
