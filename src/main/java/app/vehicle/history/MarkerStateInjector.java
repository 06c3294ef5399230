package app.vehicle.history;

import app.map.marker.MapUtils2;

import dagger.MembersInjector;

/**
 * Sets the map helper on VehicleHistoryFragment.
 */
public final class MarkerStateInjector implements MembersInjector<VehicleHistoryFragment> {

    public static void injectMapData(VehicleHistoryFragment instance, MapUtils2 mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

}
