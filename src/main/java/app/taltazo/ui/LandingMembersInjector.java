package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class LandingMembersInjector implements MembersInjector<TaltazoPromoDialog> {
  private final javax.inject.Provider<Navigator> navigatorProvider;

  public LandingMembersInjector(javax.inject.Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }


    public static void injectNavigator(TaltazoPromoDialog instance, Navigator navigator) {
        instance.navigator = navigator;
    }

  @Override
  public void injectMembers(TaltazoPromoDialog instance) {
    injectNavigator(instance, navigatorProvider.get());
  }
}
