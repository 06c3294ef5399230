package app.vehicle.history;

import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

/**
 * Sets the map helper on MovementPlayer.
 */
public final class RouteStateDataInjector implements MembersInjector<MovementPlayer> {

    public static void injectDataSource(MovementPlayer instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

}
