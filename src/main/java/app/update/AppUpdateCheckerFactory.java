/*
 * Hands out a new AppUpdateChecker2 per call; its apiService stays unset until it is injected
 * separately.
 */
package app.update;

import javax.inject.Provider;

public final class AppUpdateCheckerFactory implements Provider {
    public static AppUpdateChecker2 create() {
        return new AppUpdateChecker2();
    }

    @Override
    public AppUpdateChecker2 get() {
        return create();
    }
}
