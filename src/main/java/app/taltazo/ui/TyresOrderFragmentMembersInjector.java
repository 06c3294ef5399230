package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Static setters for the dialog's navigator and applier.
 */
public final class TyresOrderFragmentMembersInjector implements MembersInjector<TyresOrderFragment> {

    public static void injectNavigator(TyresOrderFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectApplier(TyresOrderFragment instance, GpsApplier applier) {
        instance.applier = applier;
    }

}
