package app.vehicle.list.ui;

import app.cards.repository.CardRepository;
import app.data.factory.Navigator;

import dagger.MembersInjector;

public final class VehicleStateInjector implements MembersInjector<VehicleListFragment> {


    /**
     * Sets the navigator on the fragment during injection.
     */
    public static void injectDispatcher(VehicleListFragment android, Navigator activityNavigator) {
        android.activityNavigator = activityNavigator;
    }


    /**
     * Sets the card repository on the fragment during injection.
     */
    public static void injectScheduler(VehicleListFragment android, CardRepository helper) {
        android.helper = helper;
    }
}
