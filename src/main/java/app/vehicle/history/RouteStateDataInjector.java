package app.vehicle.history;

import com.ixlevio.common.util.MapUtils;

import g.b_2;

/**
 * Sets the map helper on MovementPlayer.
 */
public final class RouteStateDataInjector implements b_2<MovementPlayer> {

    public static void injectDataSource(MovementPlayer instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

}
