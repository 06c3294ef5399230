/*
 * Fills InsuranceFragment's applier and navigator fields, in that order, from two providers
 * captured at construction. Each injectMembers call gets a value from both providers. The fragment
 * needs navigator set before its order button is tapped.
 */
package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class InsuranceFragmentMembersInjector implements MembersInjector<InsuranceFragment> {
  private final javax.inject.Provider<GpsApplier> applierProvider;
  private final javax.inject.Provider<Navigator> navigatorProvider;

  public InsuranceFragmentMembersInjector(javax.inject.Provider<GpsApplier> applierProvider, javax.inject.Provider<Navigator> navigatorProvider) {
    this.applierProvider = applierProvider;
    this.navigatorProvider = navigatorProvider;
  }


    public static void injectApplier(InsuranceFragment instance, GpsApplier applier) {
        instance.applier = applier;
    }

    public static void injectNavigator(InsuranceFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

  @Override
  public void injectMembers(InsuranceFragment instance) {
    injectApplier(instance, applierProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }
}
