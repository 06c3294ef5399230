package app.vehicle.history;

import app.map.marker.MapUtils2;

import g.b_2;

/**
 * Sets the map helper on MovementPlayer.
 */
public final class RouteStateDataInjector implements b_2<MovementPlayer> {

    public static void injectDataSource(MovementPlayer instance, MapUtils2 mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

}
