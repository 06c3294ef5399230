package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Assigns the Navigator to ApplyTaltazoFragment's sessionStore field.
 */
public final class DashboardMembersInjector implements MembersInjector<ApplyTaltazoFragment> {

    public static void injectNavigator(ApplyTaltazoFragment instance, Navigator sessionStore) {
        instance.sessionStore = sessionStore;
    }
}
