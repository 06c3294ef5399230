package app.prisavel;

import com.ixlevio.prisavel.NearestPrisaVel;

import app.data.factory.Navigator;
import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

/**
 * Sets the navigator and map helpers on NearestPrisaVel. Arguments are stored unchecked.
 */
public final class NearestPrisaVelInjector implements MembersInjector<NearestPrisaVel> {

    public static void injectLocationTracker(NearestPrisaVel instance, Navigator repo) {
        instance.navigator = (repo);
    }


    public static void injectRepository(NearestPrisaVel instance, MapUtils mapUtils) {
        instance.mapUtils = (mapUtils);
    }
}
