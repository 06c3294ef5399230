package app.taltazo.ui;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Assigns the navigator directly onto GpsOrderFragment.
 */
public final class GpsOrderFragmentMembersInjector implements b_2<GpsOrderFragment> {

    public static void injectNavigator(GpsOrderFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
