package app.location.inject;

import app.data.factory.Navigator;

import dagger.MembersInjector;

/**
 * Sets the Navigator on VehicleCta.
 */
public final class SharedInjector implements MembersInjector<VehicleCta> {

    /**
     * Named injectPrefs, but it stores the Navigator.
     */
    public static void injectPrefs(VehicleCta instance, Navigator listener) {
        instance.activityNavigator = listener;
    }
}
