package app.location.inject;

import app.data.factory.Navigator;

import g.b_2;

/**
 * Sets the Navigator on VehicleCta.
 */
public final class SharedInjector implements b_2<VehicleCta> {

    /**
     * Named injectPrefs, but it stores the Navigator.
     */
    public static void injectPrefs(VehicleCta instance, Navigator listener) {
        instance.activityNavigator = listener;
    }
}
