/*
 * Gives a DriverCardController its activityNavigator. injectMembers asks the stored Navigator
 * provider for one value per call and passes it to the static setter, which only assigns the
 * field.
 */
package app.drivers.card;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class TransportPresenterMembersInjector implements
        MembersInjector<DriverCardController> {
  private final javax.inject.Provider<Navigator> repositoryProvider;

  public TransportPresenterMembersInjector(javax.inject.Provider<Navigator> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

    public static void injectActivityNavigator(DriverCardController instance, Navigator navigator) {
        instance.activityNavigator = navigator;
    }

  @Override
  public void injectMembers(DriverCardController instance) {
    injectActivityNavigator(instance, repositoryProvider.get());
  }
}
