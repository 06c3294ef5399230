/*
 * Writes a Navigator into the activityNavigator field of an EditDriverFragment. injectMembers
 * takes one value from the provider supplied at construction on each call and routes it through
 * the static setter.
 */
package app.driver.edit;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class ListAdapterMembersInjector implements MembersInjector<EditDriverFragment> {
  private final javax.inject.Provider<Navigator> dispatcherProvider;

  public ListAdapterMembersInjector(javax.inject.Provider<Navigator> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

    public static void injectActivityNavigator(EditDriverFragment instance, Navigator
            activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

  @Override
  public void injectMembers(EditDriverFragment instance) {
    injectActivityNavigator(instance, dispatcherProvider.get());
  }
}
