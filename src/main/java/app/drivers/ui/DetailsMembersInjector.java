package app.drivers.ui;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Static setter for the drivers fragment's navigator field.
 */
public final class DetailsMembersInjector implements MembersInjector<DriversFragment> {
    public static void injectRepository(DriversFragment instance, Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
