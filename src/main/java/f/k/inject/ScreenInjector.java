package f.k.inject;

import dagger.MembersInjector;

public final class ScreenInjector implements MembersInjector<InjectableScreen> {
    public ScreenInjector() {
    }

    /**
     * Assigns the field directly, so the screen sees this dependency from the moment this call
     * returns.
     */
    public static void injectDependency(InjectableScreen screen, ScreenDependency dependency) {
        screen.dependency = dependency;
    }
}
