package app.di.root;

import app.data.factory.Navigator;

import g.b_2;

public final class RootInjector implements b_2<TransactionStatusFragment> {
    /**
     * Stores the navigator in activityNavigator.
     */
    public static void injectTracker(TransactionStatusFragment instance, Navigator session) {
        instance.activityNavigator = session;
    }
}
