package app.vehicle.history;

import app.map.marker.MapUtils2;

import dagger.MembersInjector;

/**
 * Sets the map helper on MovementPlayer.
 */
public final class RouteStateDataInjector implements MembersInjector<MovementPlayer> {

    public static void injectDataSource(MovementPlayer instance, MapUtils2 mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

}
