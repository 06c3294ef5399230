package app.update;

import i.a.a;

public final class AppUpdateCheckerFactory implements a {
    /**
     * Returns a new, uninjected instance each time; apiService must still be set.
     */
    public static AppUpdateChecker2 create() {
        return new AppUpdateChecker2();
    }
}
