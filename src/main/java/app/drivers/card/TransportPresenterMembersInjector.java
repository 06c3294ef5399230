package app.drivers.card;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Static setter for the driver card controller's navigator field.
 */
public final class TransportPresenterMembersInjector implements
        MembersInjector<DriverCardController> {
    public static void injectRepository(DriverCardController instance, Navigator navigator) {
        instance.activityNavigator = navigator;
    }
}
