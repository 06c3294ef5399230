package app.di.root;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class RootInjector implements MembersInjector<TransactionStatusFragment> {
    /**
     * Stores the navigator in activityNavigator.
     */
    public static void injectTracker(TransactionStatusFragment instance, Navigator session) {
        instance.activityNavigator = session;
    }
}
