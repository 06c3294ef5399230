package app.taltazo.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Assigns the navigator directly onto ExpenseCardFragment.
 */
public final class ExpenseCardFragmentMembersInjector implements MembersInjector<ExpenseCardFragment> {

    public static void injectNavigator(ExpenseCardFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
