package app.taltazo.ui;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Assigns the navigator directly onto ExpenseCardFragment.
 */
public final class ExpenseCardFragmentMembersInjector implements b_2<ExpenseCardFragment> {

    public static void injectNavigator(ExpenseCardFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
