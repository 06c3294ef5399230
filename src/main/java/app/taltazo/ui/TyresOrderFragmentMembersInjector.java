package app.taltazo.ui;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Static setters for the dialog's navigator and applier.
 */
public final class TyresOrderFragmentMembersInjector implements b_2<TyresOrderFragment> {

    public static void injectNavigator(TyresOrderFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectApplier(TyresOrderFragment instance, GpsApplier applier) {
        instance.applier = applier;
    }

}
