package app.prisavel;

import com.ixlevio.prisavel.NearestPrisaVel;

import app.data.factory.Navigator;
import app.map.marker.MapUtils2;

import dagger.MembersInjector;

/**
 * Sets the navigator and map helpers on NearestPrisaVel. Arguments are stored unchecked.
 */
public final class NearestPrisaVelInjector implements MembersInjector<NearestPrisaVel> {

    public static void injectLocationTracker(NearestPrisaVel instance, Navigator repo) {
        instance.navigator = (repo);
    }


    public static void injectRepository(NearestPrisaVel instance, MapUtils2 mapUtils) {
        instance.mapUtils = (mapUtils);
    }
}
