package app.vehicle.history;

import com.ixlevio.common.util.MapUtils;

import dagger.MembersInjector;

/**
 * Sets the map helper on VehicleHistoryFragment.
 */
public final class MarkerStateInjector implements MembersInjector<VehicleHistoryFragment> {

    public static void injectMapData(VehicleHistoryFragment instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

}
