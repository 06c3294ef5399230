/*
 * Injection happens only when injectMembers runs. It asks the provider for a Navigator once per
 * call, while injectSessionStore writes the field directly for a caller that already holds a
 * Navigator.
 */
package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Assigns the Navigator to ApplyTaltazoFragment's sessionStore field.
 */
public final class DashboardMembersInjector implements MembersInjector<ApplyTaltazoFragment> {
  private final javax.inject.Provider<Navigator> navigatorProvider;

  public DashboardMembersInjector(javax.inject.Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }


    public static void injectSessionStore(ApplyTaltazoFragment instance, Navigator sessionStore) {
        instance.sessionStore = sessionStore;
    }

  @Override
  public void injectMembers(ApplyTaltazoFragment instance) {
    injectSessionStore(instance, navigatorProvider.get());
  }
}
