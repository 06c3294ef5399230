package app.drivers.card;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Static setter for the driver card controller's navigator field.
 */
public final class TransportPresenterMembersInjector implements
        b_2<DriverCardController> {
    public static void injectRepository(DriverCardController instance, Navigator navigator) {
        instance.activityNavigator = navigator;
    }
}
