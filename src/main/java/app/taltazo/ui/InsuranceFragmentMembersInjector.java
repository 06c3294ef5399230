package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Static field injection for InsuranceFragment's applier and navigator.
 */
public final class InsuranceFragmentMembersInjector implements MembersInjector<InsuranceFragment> {

    public static void injectApplier(InsuranceFragment instance, GpsApplier applier) {
        instance.applier = applier;
    }

    public static void injectNavigator(InsuranceFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
