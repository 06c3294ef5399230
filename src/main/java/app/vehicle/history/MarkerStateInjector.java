package app.vehicle.history;

import app.map.marker.MapUtils2;

import g.b_2;

/**
 * Sets the map helper on VehicleHistoryFragment.
 */
public final class MarkerStateInjector implements b_2<VehicleHistoryFragment> {

    public static void injectMapData(VehicleHistoryFragment instance, MapUtils2 mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

}
