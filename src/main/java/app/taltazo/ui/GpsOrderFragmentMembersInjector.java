package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Assigns the navigator directly onto GpsOrderFragment.
 */
public final class GpsOrderFragmentMembersInjector implements MembersInjector<GpsOrderFragment> {

    public static void injectNavigator(GpsOrderFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
