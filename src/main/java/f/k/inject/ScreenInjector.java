package f.k.inject;

import g.b_2;

public final class ScreenInjector implements b_2<InjectableScreen> {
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
