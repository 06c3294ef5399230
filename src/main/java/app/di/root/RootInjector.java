/*
 * Dagger members injector that sets TransactionStatusFragment.activityNavigator from the Navigator
 * supplied by trackerProvider.
 */
package app.di.root;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class RootInjector implements MembersInjector<TransactionStatusFragment> {
  private final javax.inject.Provider<Navigator> trackerProvider;

  public RootInjector(javax.inject.Provider<Navigator> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

    public static void injectActivityNavigator(TransactionStatusFragment instance, Navigator session) {
        instance.activityNavigator = session;
    }

  /**
   * Touches only activityNavigator and leaves the fragment's other fields as they are.
   */
  @Override
  public void injectMembers(TransactionStatusFragment instance) {
    injectActivityNavigator(instance, trackerProvider.get());
  }
}
