package app.drivers.ui;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Static setter for the drivers fragment's navigator field.
 */
public final class DetailsMembersInjector implements b_2<DriversFragment> {
    public static void injectRepository(DriversFragment instance, Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
