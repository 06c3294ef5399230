package app.notification.di;

import com.ixlevio.notification.receivers.DeepLinkReceiver;

import app.data.factory.Navigator;

import g.b_2;

public final class DeepLinkReceiverInjector implements b_2<DeepLinkReceiver> {
    /**
     * Stores the navigator in activityNavigator.
     */
    public static void injectTracker(DeepLinkReceiver instance, Navigator repo) {
        instance.activityNavigator = repo;
    }

}
