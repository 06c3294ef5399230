package app.taltazo.ui;

import app.data.factory.Navigator;

import g.b_2;

public final class LandingMembersInjector implements b_2<TaltazoPromoDialog> {

    public static void injectNavigator(TaltazoPromoDialog instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
