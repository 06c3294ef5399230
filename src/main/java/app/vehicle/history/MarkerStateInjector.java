package app.vehicle.history;

import com.ixlevio.common.util.MapUtils;

import g.b_2;

/**
 * Sets the map helper on VehicleHistoryFragment.
 */
public final class MarkerStateInjector implements b_2<VehicleHistoryFragment> {

    public static void injectMapData(VehicleHistoryFragment instance, MapUtils mapUtils2) {
        instance.mapUtils = mapUtils2;
    }

}
