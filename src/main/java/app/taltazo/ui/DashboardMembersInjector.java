package app.taltazo.ui;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Assigns the Navigator to ApplyTaltazoFragment's sessionStore field.
 */
public final class DashboardMembersInjector implements b_2<ApplyTaltazoFragment> {

    public static void injectNavigator(ApplyTaltazoFragment instance, Navigator sessionStore) {
        instance.sessionStore = sessionStore;
    }
}
