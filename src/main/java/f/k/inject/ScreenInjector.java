/*
 * Sets an InjectableScreen's dependency field from a ScreenDependency Provider; injectMembers
 * fetches one value per call and assigns it through the static injectDependency, which also works
 * without an injector.
 */
package f.k.inject;

import dagger.MembersInjector;

public final class ScreenInjector implements MembersInjector<InjectableScreen> {
  private javax.inject.Provider<ScreenDependency> dependencyProvider;

  public ScreenInjector(javax.inject.Provider<ScreenDependency> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

    public ScreenInjector() {
    }

    public static void injectDependency(InjectableScreen screen, ScreenDependency dependency) {
        screen.dependency = dependency;
    }

  @Override
  public void injectMembers(InjectableScreen instance) {
    injectDependency(instance, dependencyProvider.get());
  }
}
