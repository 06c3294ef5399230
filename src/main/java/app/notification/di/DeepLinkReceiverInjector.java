/*
 * Dagger members injector that sets DeepLinkReceiver.activityNavigator from trackerProvider each
 * time injectMembers runs.
 */
package app.notification.di;

import com.ixlevio.notification.receivers.DeepLinkReceiver;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class DeepLinkReceiverInjector implements MembersInjector<DeepLinkReceiver> {
  private final javax.inject.Provider<Navigator> trackerProvider;

  public DeepLinkReceiverInjector(javax.inject.Provider<Navigator> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

    /**
     * The Navigator is stored by reference, replacing any earlier one, with no null check.
     */
    public static void injectActivityNavigator(DeepLinkReceiver instance, Navigator repo) {
        instance.activityNavigator = repo;
    }

  @Override
  public void injectMembers(DeepLinkReceiver instance) {
    injectActivityNavigator(instance, trackerProvider.get());
  }
}
