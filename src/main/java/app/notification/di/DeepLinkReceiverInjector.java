package app.notification.di;

import com.ixlevio.notification.receivers.DeepLinkReceiver;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class DeepLinkReceiverInjector implements MembersInjector<DeepLinkReceiver> {
    /**
     * Stores the navigator in activityNavigator.
     */
    public static void injectTracker(DeepLinkReceiver instance, Navigator repo) {
        instance.activityNavigator = repo;
    }

}
