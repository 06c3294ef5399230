package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class LandingMembersInjector implements MembersInjector<TaltazoPromoDialog> {

    public static void injectNavigator(TaltazoPromoDialog instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
