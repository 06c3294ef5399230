/*
 * Fills TyresOrderFragment's navigator and applier fields from providers captured at construction,
 * navigator first, with one get() on each provider per injectMembers call. The constructor takes
 * the Navigator provider first, the reverse of InsuranceFragmentMembersInjector, though both
 * inject the same two types.
 */
package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class TyresOrderFragmentMembersInjector implements MembersInjector<TyresOrderFragment> {
  private final javax.inject.Provider<Navigator> navigatorProvider;
  private final javax.inject.Provider<GpsApplier> applierProvider;

  public TyresOrderFragmentMembersInjector(javax.inject.Provider<Navigator> navigatorProvider, javax.inject.Provider<GpsApplier> applierProvider) {
    this.navigatorProvider = navigatorProvider;
    this.applierProvider = applierProvider;
  }


    public static void injectNavigator(TyresOrderFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectApplier(TyresOrderFragment instance, GpsApplier applier) {
        instance.applier = applier;
    }

  @Override
  public void injectMembers(TyresOrderFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectApplier(instance, applierProvider.get());
  }
}
