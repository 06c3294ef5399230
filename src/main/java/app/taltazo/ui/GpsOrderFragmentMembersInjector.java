/*
 * Sets GpsOrderFragment.navigator from the provider on each injectMembers call. That field must be
 * set before the dialog's order button is used.
 */
package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class GpsOrderFragmentMembersInjector implements MembersInjector<GpsOrderFragment> {
  private final javax.inject.Provider<Navigator> navigatorProvider;

  public GpsOrderFragmentMembersInjector(javax.inject.Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }


    public static void injectNavigator(GpsOrderFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

  @Override
  public void injectMembers(GpsOrderFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }
}
