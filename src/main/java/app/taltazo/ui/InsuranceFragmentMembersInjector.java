package app.taltazo.ui;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Static field injection for InsuranceFragment's applier and navigator.
 */
public final class InsuranceFragmentMembersInjector implements b_2<InsuranceFragment> {

    public static void injectApplier(InsuranceFragment instance, GpsApplier applier) {
        instance.applier = applier;
    }

    public static void injectNavigator(InsuranceFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
