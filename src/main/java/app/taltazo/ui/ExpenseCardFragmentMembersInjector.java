/*
 * Writes a Navigator from the stored provider into ExpenseCardFragment.navigator.
 * ExpenseCardFragment needs this field set before its order button is tapped.
 */
package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class ExpenseCardFragmentMembersInjector implements MembersInjector<ExpenseCardFragment> {
  private final javax.inject.Provider<Navigator> navigatorProvider;

  public ExpenseCardFragmentMembersInjector(javax.inject.Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }


    public static void injectNavigator(ExpenseCardFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

  @Override
  public void injectMembers(ExpenseCardFragment instance) {
    injectNavigator(instance, navigatorProvider.get());
  }
}
